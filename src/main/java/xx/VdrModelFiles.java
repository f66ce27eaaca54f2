/*
 * Builds paths for model files kept in a VDRSDK folder under the app's internal files directory,
 * and copies bundled assets there. init must run first to set baseDir. Before that every path is
 * relative, such as "VDRSDK/train_model4.model".
 */
package xx;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 模型文件
 *
 */

public class VdrModelFiles {
    /**
     * Empty until init runs. Once set, it ends with the separator so the folder name can be
     * appended directly.
     */
    public static String baseDir = "";

    public static String getModelDir() {
        return baseDir + "VDRSDK" + File.separator;
    }

    /**
     * 获取trainModel文件存储的路径
     */
    public static String getTrainModelPath() {
        return getModelDir() + "train_model4.model";
    }

    /**
     * 获取 tcn xgb 模型文件路径
     */
    public static String getTcnXgbModelPath() {
        return getModelDir() + "tcn_xgb_v1.model";
    }

    /**
     * 获取 tcn dnn 模型文件路径
     */
    public static String getTcnDnnModelPath() {
        return getModelDir() + "tcn_dnn_v1.model";
    }

    /**
     * 获取 立交桥模型
     */
    public static String getElevatedRoadModelPath() {
        return getModelDir() + "elevated_road_detection.model";
    }

    public static void init(Context context) {
        // If getFilesDir returns null, baseDir keeps its previous value and no folder is created.
        // Otherwise mkdirs also creates any missing parent folders.
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            baseDir = filesDir.getAbsolutePath() + File.separator;
            // 文件夹不存在，就创建
            File file = new File(getModelDir());
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        new StringBuilder().append("base dir ").append(baseDir);
    }

    /**
     * 拷贝assets目录里srcDir下的文件到targetPath文件夹下
     *
     * @param context
     * @param srcDir     来源
     * @param targetPath 要拷贝到的地址
     */
    public static void copyAssetDir(Context context, String srcDir, String targetPath) {
        try {
            String[] modelNames = context.getAssets().list(srcDir);

            // An empty or missing asset folder returns early, before the target folder is created.
            if (modelNames == null || modelNames.length <= 0) {
                return;
            }

            File targetFile = new File(targetPath);
            targetFile.mkdirs();

            byte[] buffer = new byte[1024];
            // Each entry is copied in 1 KB chunks. FileOutputStream truncates an existing target,
            // so an earlier copy is overwritten. Any exception, such as from an entry that cannot
            // be opened, silently ends the loop, and files copied before it stay in place.
            for (String one : modelNames) {
                if (TextUtils.isEmpty(one)) {
                    continue;
                }

                File srcFile = new File(srcDir, one);
                File targetFile2 = new File(targetPath, one);

                // Asset paths are joined with File, so srcDir "models" and entry "a.model" open
                // "models/a.model".
                InputStream in = context.getAssets().open(srcFile.getPath());
                try {
                    OutputStream out = new FileOutputStream(targetFile2);
                    try {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 文件是否存在
     *
     * @param path 地址
     * @return true-存在，false-不存在
     */
    public static boolean fileExists(String path) {
        // Returns true for directories as well as files.
        File file = new File(path);

        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 确保有这个文件夹，没有就创建
     *
     * @param fileDirPath
     */
    public static void ensureDirectory(String fileDirPath) {
        // mkdirs also creates missing parent folders, and its result is not checked.
        File path = new File(fileDirPath);
        if (!path.exists()) {
            path.mkdirs();
        }
    }
}
