/*
 * Fixed path of the update package, OTA/update.zip, under external storage.
 */
package app.robot;

import android.os.Environment;

public class UpdatePaths {
    /**
     *  更新包的SD卡存放路径
     */
    public static final String UPDATE_FILE_PATH
            = Environment.getExternalStorageDirectory().getAbsolutePath() + "/OTA/update.zip";
}
