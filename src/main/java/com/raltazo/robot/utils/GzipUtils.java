/*
 * Passes text through gzip in both directions. compress gzips the UTF-8 bytes and maps each
 * compressed byte to one char through ISO-8859-1; decompress reverses both steps. Null or empty
 * input comes back unchanged, and an IOException yields null.
 */
package com.raltazo.robot.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    // gzip压缩后按ISO-8859-1转成字符串
    public static String compress(String str) {
        if (null == str || str.length() <= 0) {
            return str;
        }
        // 创建一个新的 byte 数组输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 使用默认缓冲区大小创建新的输出流
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // 将 b.length 个字节写入此输出流
            gzip.write(str.getBytes("utf-8"));
            // close() writes the gzip trailer into out, so the bytes can only be read after this
            // call.
            gzip.close();
            // ISO-8859-1 maps every byte value from 0 to 255 to a single char, so the string keeps
            // each compressed byte.
            return out.toString("ISO-8859-1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 解压compress得到的字符串
    public static String decompress(String str) {
        if (null == str || str.length() <= 0) {
            return str;
        }
        // 创建一个新的 byte 数组输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 创建一个 ByteArrayInputStream，使用 buf 作为其缓冲区数组
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(str
                    .getBytes("ISO-8859-1"));
            // 使用默认缓冲区大小创建新的输入流
            GZIPInputStream gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n = 0;
            // Reads chunks of up to 256 bytes until read returns -1 at the end of the stream.
            while ((n = gzip.read(buffer)) >= 0) {// 将未压缩数据读入字节数组
                // 将指定 byte 数组中从偏移量 off 开始的 len 个字节写入此 byte数组输出流
                out.write(buffer, 0, n);
            }
            // 使用指定的 charsetName，通过解码字节将缓冲区内容转换为字符串
            return out.toString("utf-8");
        } catch (IOException e) {
        }
        return null;
    }
}
