package com.raltazo.intell.commonlib.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Reads an Excel 97-2003 (.xls) workbook with jxl.
 */
public class ExcelReader {

    /**
     * The first sheet's rows, each as its cells' text ("" for an empty cell), padded to the
     * sheet's width. Returns null when the file does not exist.
     */
    public static List<List<String>> readSheetRows(Context context, String path) throws IOException, BiffException {
        File file = new File(path);
        if (!file.exists()) {
            // Only a missing file gives null; a file that can't be read as .xls throws instead.
            return null;
        }
        Workbook workbook = Workbook.getWorkbook(file);
        try {
            Sheet sheet = workbook.getSheet(0);
            List<List<String>> rows = new ArrayList<>();
            for (int r = 0; r < sheet.getRows(); r++) {
                List<String> row = new ArrayList<>();
                // A row can hold fewer cells than the sheet is wide; the padding keeps every row
                // the same width. 5 columns and 3 cells give 2 trailing "".
                Cell[] cells = sheet.getRow(r);
                for (int c = 0; c < sheet.getColumns(); c++) {
                    row.add(c < cells.length ? cells[c].getContents() : "");
                }
                rows.add(row);
            }
            return rows;
        } finally {
            // Closed in finally, so the workbook is released even when reading throws.
            workbook.close();
        }
    }
}
