/*
 * Static file utilities for the player's storage: a set of shared static paths under a
 * control_program folder, plus copy, rename-move, delete, read and write helpers built on java.io.
 * init should run first, because it may move every path under the app's cache directory and it
 * creates the four folders; callers that read the fields before it see paths under the external
 * storage root. The copy helpers stream in 1 MiB chunks and close both streams through
 * closeQuietly, and the recursive delete and copy walks join child names with "//".
 */
package com.belrebex.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class FileHelper {

    /**
     * These fields are public, static and mutable; init overwrites them, so a value read before
     * init can differ from one read after it.
     */
    public static String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();//获取sd卡根目录
    public static String APP = PATH+"/control_program/";
    public static String materialPath = APP + "/material/";
    public static String coverPath = APP + "/cover/";
    public static String cachePath = APP + "/cache/";
    public static String ASSET_FILE = "file:///android_asset/";

    public static void init(Context context){
        // getDiskCacheDir returns a path or an empty string, never null, so this branch runs on
        // every call. A cache path /a/b gives APP /a/b/control_program/ and materialPath
        // /a/b/control_program//material/, where the doubled slash comes from APP's trailing
        // slash.
        String savePath = getDiskCacheDir(context);
        if(savePath!=null){
            PATH = savePath;
            APP = PATH+"/control_program/";
            materialPath = APP + "/material/";
            coverPath = APP + "/cover/";
            cachePath = APP + "/cache/";
        }
        initDirectory(APP);
        initDirectory(materialPath);
        initDirectory(coverPath);
        initDirectory(cachePath);
    }

    public static String getDiskCacheDir(Context context) {
        // Prefers the external cache directory and falls back to the internal cache; any exception
        // while reading the path gives an empty string.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        try{
            return cacheDir.getAbsolutePath();
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Creates the folder, with any missing parents, only if it does not exist yet.
     */
    public static void initDirectory(String path){
        File dir = new File(path);
        if(!dir.exists()){
            dir.mkdirs();
        }
    }

    /**
     * Creates the file if it is absent and returns it in both cases; parent folders are not
     * created, and any failure, such as a missing parent, returns null.
     */
    public static File createSDFile(String fileName) {
        try {
            File file = new File(fileName);
            if(!file.exists()){
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * This uses mkdir, unlike initDirectory, so it creates only the last folder and does nothing
     * if a parent is missing.
     */
    public static void createDir(String dirName){
        File file =new File(dirName);
        if(!file.exists()){
            file.mkdir();
        }
    }
    /**
     * Instance method with the same checks as the static deleteFile: it refuses folders and
     * missing files and returns File.delete's result.
     */
    public boolean deleteSDFile(String fileName) {
        File file = new File(fileName);
        if (file == null || !file.exists() || file.isDirectory())
            return false;
        return file.delete();
    }
    public static boolean deleteFile(String fileName){
        File file = new File(fileName);
        if (file == null || !file.exists() || file.isDirectory())
            return false;
        return file.delete();
    }

    /**清空目录*/
    public static boolean clearPath(String path) {
        // Deletes every child of the folder recursively but keeps the folder itself; it returns
        // false only when path is missing or is not a folder, and true even if some deletions
        // fail.
        File thispath = new File(path);
        if(!thispath.exists()){
            return false;
        }
        if(!thispath.isDirectory())return false;
        File[] files = thispath.listFiles();
        if(files!=null){
            for(File f : files) deletePath(path+"//"+f.getName());
        }
        return true;
    }
    public static boolean clearPath(String path, String xFilename) {
        File thispath = new File(path);
        if(!thispath.exists()){
            return false;
        }
        if(!thispath.isDirectory())return false;
        File[] files = thispath.listFiles();
        if(files!=null){
            for(File f : files){
                // A null xFilename clears everything; otherwise only the child whose name equals
                // it exactly is kept.
                if (xFilename == null || !xFilename.equals(f.getName()))
                    deletePath(path + "//" + f.getName());
            }
        }
        return true;
    }
    /**清空节目目录*/
    public static boolean clearProgram(String path) {
        File thispath = new File(path);
        if(!thispath.exists()){
            return false;
        }
        if(!thispath.isDirectory())return false;
        File[] files = thispath.listFiles();
        if(files!=null){
            for(File f : files){
                // Only subfolders are removed; plain files directly in path stay.
                if (f.isDirectory()){
                    deletePath(path+"//"+f.getName());
                }
            }
        }
        return true;
    }

    /**检测文本是否存在*/
    public static boolean checkFile(String filepath){
        File checkfile = new File(filepath);
        if(!checkfile.exists())
        {
            return false;
        }
        return true;
    }

    /**删除目录*/
    public static boolean deletePath(String path) {
        File file = new File(path);
        if(!file.exists()){
            return false;
        }
        // A file is deleted directly; a folder is emptied depth-first, because File.delete cannot
        // remove a non-empty folder, and the result is that of the final folder delete.
        if(!file.isDirectory())return file.delete();
        File[] files = file.listFiles();
        if(files!=null){
            for(File f : files) deletePath(path+"//"+f.getName());
        }
        return file.delete();
    }
    /**移动目录
     * @param frompath
     * @param topath*/
    public static boolean movePath(String frompath, String topath) {
        // Copies the whole tree rather than moving it, and the source is left in place. An
        // existing target is emptied first, files are copied chunk by chunk and subfolders
        // recurse; any copy failure deletes the whole target tree and returns false.
        File fromfile = new File(frompath);
        if(!fromfile.exists() || !fromfile.isDirectory())return false;
        File tofile = new File(topath);
        if(!tofile.exists()){
            tofile.mkdir();
        }else{
            clearPath(topath);
        }
        File[] files = fromfile.listFiles();
        if(files!=null){
            for(File f : files) {
                if(!f.isDirectory()){
                    File cu = new File(topath+"//"+f.getName());
                    FileOutputStream fos = null;
                    FileInputStream fis = null;
                    try{
                        cu.createNewFile();
                        fos = new FileOutputStream(cu);
                        fis = new FileInputStream(f);
                        byte[] data = new byte[1024*1024];//每次读取1M
                        int lenght;
                        // Loops until read returns -1 at end of stream; each chunk is written with
                        // its actual length, so the last partial chunk is not padded.
                        while((lenght=fis.read(data, 0, data.length)) > 0){
                            fos.write(data, 0, lenght);
                        }
                        fis.close();
                        fos.flush();
                        fos.close();
                    }catch(IOException e){
                        e.printStackTrace();
                        deletePath(topath);
                        return false;
                    }finally{
                        closeQuietly(fis);
                        closeQuietly(fos);
                    }
                }else{
                    // A failed subfolder copy has already removed its own target; this then
                    // removes the parent target too, so no partial tree remains.
                    if(!movePath(frompath+"//"+f.getName(), topath+"//"+f.getName())){
                        deletePath(topath);
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**移动文件
     * @param file
     * @param toPath*/
    public static boolean moveFileToPath(String file, String toPath) {
        // Copies one file into toPath and keeps the source. A same-named target is overwritten. On
        // IOException the partly written target file is deleted.
        File fromfile = new File(file);
        if(!fromfile.exists() || fromfile.isDirectory())return false;
        File tofile = new File(toPath);
        if(!tofile.exists()){
            // Only the last folder is created, with mkdir; if its parent is missing, createNewFile
            // below throws and the method returns false.
            tofile.mkdir();
        }

        File cu = new File(toPath+"//"+fromfile.getName());
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try{
            cu.createNewFile();
            fos = new FileOutputStream(cu);
            fis = new FileInputStream(fromfile);
            byte[] data = new byte[1024*1024];//每次读取1M
            int lenght;
            while((lenght=fis.read(data, 0, data.length)) > 0){
                fos.write(data, 0, lenght);
            }
            fis.close();
            fos.flush();
            fos.close();
        }catch(IOException e){
            e.printStackTrace();
            cu.delete();
            return false;
        }finally{
            closeQuietly(fis);
            closeQuietly(fos);
        }
        return true;
    }
    //移动文件
    public static boolean moveFile(String srcFileName, String destDirName, String newFileName) {
        boolean flag = false;
        File srcFile = new File(srcFileName);
        if (!srcFile.exists() || !srcFile.isFile())
            return flag;
        // 判断目标文件夹是否存在
        File destDir = new File(destDirName);
        if (!destDir.exists())
            destDir.mkdirs();
        // renameTo moves the file without copying and returns false if the rename fails; a null or
        // empty newFileName keeps the source name.
        flag = srcFile.renameTo(new File(destDirName + File.separator + (TextUtils.isEmpty(newFileName)?srcFile.getName():newFileName)));
        return flag;
    }
    public static boolean moveFile(String srcFileName, String destDirName) {
        boolean flag = false;
        File srcFile = new File(srcFileName);
        if (!srcFile.exists() || !srcFile.isFile())
            return flag;
        // 判断目标文件夹是否存在
        File destDir = new File(destDirName);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        flag = srcFile.renameTo(new File(destDirName + File.separator + srcFile.getName()));
        return flag;
    }
    //移动整个文件夹及下面文件和文件夹
    public static boolean moveDirectory( String srcDirName,String destDirName){
        boolean flag = false;
        File srcDir = new File(srcDirName);
        if (!srcDir.exists() || !srcDir.isDirectory())
            return flag;
        // 判断目标文件夹是否存在
        File destDir = new File(destDirName);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File[] files = srcDir.listFiles();
        // Files are renamed and subfolders recurse into matching target folders; flag keeps only
        // the last child's result, and the return value is whether the emptied source folder
        // itself could be deleted.
        for (File file : files) {
            if (file.isFile()) { flag = moveFile(file.getAbsolutePath(), destDir.getAbsolutePath());
            } else if (file.isDirectory()) { flag = moveDirectory( file.getAbsolutePath(), destDir.getAbsolutePath()+File.separator+file.getName());
            }
        }
        return srcDir.delete();
    }
    /**读取文本*/
    public static String readFile(String filepath){
        String result = "";
        FileInputStream file = null;
        try {
            file = new FileInputStream(filepath);
            byte[] by = null;
            by = new byte[file.available()];
            file.read(by);
            result = new String(by, "UTF-8");
            file.close();
            by = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(file);
        }
        // Drops a leading U+FEFF byte order mark, which UTF-8 text files may start with.
        if (result.startsWith("\ufeff")) {
            result = result.substring(1);
        }
        return result;
    }
    /**获取文仵编码格式*/
    private static String getCharset(String file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        // Packs the first two bytes into one 16-bit number to compare against byte order marks; an
        // empty file reads -1 twice, giving -256 + -1 = -257, so GBK is chosen.
        int p = (bis.read() << 8) + bis.read();
        String code;
        switch (p) {
            case 0xefbb:
                code = "UTF-8";break;
            case 0xfffe:
                code = "Unicode";break;
            case 0xfeff:
                code = "UTF-16BE";break;
            default:
                code = "GBK";
        }
        return code;
    }
    /**文仵大小*/
    public static long fileSize(String filepath) {
        long length = 0;
        try {
            // File.length returns 0 for a missing file, so 0 means missing, empty or unreadable
            // alike.
            length = new File(filepath).length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }
    /**写入文本*/
    public static boolean writeFile(String filepath, String content) {
        boolean writefile = false;
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream creates or truncates the file; content is encoded with the
            // platform default charset, while readFile decodes as UTF-8.
            fileOutputStream = new FileOutputStream(filepath);
            fileOutputStream.write(content.getBytes(), 0, content.getBytes().length);
            fileOutputStream.flush();
            fileOutputStream.close();
            writefile = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return writefile;
    }
    /**获取文件Bitmap*/
    public static Bitmap getBitmap(String filepath){
        Bitmap bmp = null;
        File file = new File(filepath);
        if(file.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // decodeStream returns null when the data is not an image, so callers get null
                // both for missing and for undecodable files.
                bmp = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fis);
            }
        }
        return bmp;
    }
    public static boolean checkFsWritable() {
        // Tests writability by making sure a DCIM folder exists under external storage and then
        // asking whether it can be written.
        String directoryName = Environment.getExternalStorageDirectory().toString() + "/DCIM";
        File directory = new File(directoryName);
        if (!directory.isDirectory()) {
            if (!directory.mkdirs())
                return false;
        }
        return directory.canWrite();
    }
    public static boolean hasStorage(boolean requireWriteAccess) {
        String state = Environment.getExternalStorageState();
        // When write access is required, only a mounted volume that passes checkFsWritable counts;
        // a read-only mount counts only when write access is not required.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (requireWriteAccess) {
                return checkFsWritable();
            } else {
                return true;
            }
        } else if (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    //读txt文件
    public static ArrayList<String> readTxtFile(String filePath){
        ArrayList<String> infos=new ArrayList<String>();
        InputStreamReader read = null;

        try {
            String encoding="UTF-8";
            File file=new File(filePath);
            // Returns an empty list when the path is missing or is a folder; lines come without
            // their terminators and are also echoed to standard output.
            if(file.isFile() && file.exists()){ //判断文件是否存在
                read = new InputStreamReader(
                        new FileInputStream(file),encoding);//考虑到编码格式
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                while((lineTxt = bufferedReader.readLine()) != null){
                    infos.add(lineTxt);
                    System.out.println(lineTxt);
                }
                read.close();
            }else{
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        } finally {
            closeQuietly(read);
        }
        return infos;
    }


    //将文件夹下的文件名按时间存储到列表中
    public static ArrayList<String> getDirectoryList(File dir) {
        ArrayList<String> dirNames = new ArrayList<String>();
        ArrayList<Long> length = new ArrayList<Long>();
        File[] file = dir.listFiles();
        if(file != null){
            for (File f : file) {
                // Collects each distinct modification time of the subfolders and sorts them
                // ascending, then for each time adds the name of every entry with that time, so
                // names come out oldest first; a plain file that shares a subfolder's time is
                // listed as well.
                if(f.isDirectory() && !length.contains(f.lastModified())){
                    length.add(f.lastModified());
                }
            }
            Long[] listTemp = new Long[length.size()];
            for (int i = 0; i < length.size(); i++) {
                listTemp[i] = length.get(i);
            }
            //排序
            Arrays.sort(listTemp);
            for (int i = 0; i < listTemp.length; i++) {
                for (int j = 0; j < file.length; j++) {
                    // listTemp holds Long and lastModified returns long, so == unboxes and
                    // compares values, not references.
                    if(listTemp[i]==file[j].lastModified())
                        dirNames.add(file[j].getName());
                }
            }
        }
        return dirNames;
    }

    /**
     * 文件夹中文件数组解析
     *
     * @param dir
     * @return
     */
    public static ArrayList<String> getFileList(File dir) {
        ArrayList<String> fileNames = new ArrayList<String>();
        File[] file = dir.listFiles();
        if (file != null) {
            for (File f : file) {
                if (!f.isDirectory()) {
                    // Full paths of the plain files directly inside dir, in listFiles order;
                    // subfolders are skipped.
                    fileNames.add(f.getPath());

                }
            }
        }

        return fileNames;
    }

    /**
     *
     * 功能描述:把字节数组保存为一个文件
     *
     * @return 是否写入成功
     */
    public static boolean writeByte(String path, byte[] b) {
        boolean writeByte = false;
        FileOutputStream fileOutputStream = null;
        try {
            // Creates or truncates the file at path; the result is true only after write, flush
            // and close all succeed.
            fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(b, 0, b.length);
            fileOutputStream.flush();
            fileOutputStream.close();
            writeByte = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return writeByte;
    }

    /**
     * 功能描述:读取字节文件的内容
     *
     * @return byte[] 返回文件的字节信息
     */
    public static byte[] readByte(String filePath){
        FileInputStream file = null;
        byte[] by = null;
        try {
            file = new FileInputStream(filePath);

            by = new byte[file.available()];
            file.read(by);

            file.close();
            return by;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(file);
        }

        return by;
    }

    public static boolean isFileExit(String file){
        // A null or empty name gives false without touching the file system.
        if(file!=null && file.length()>0){
            return new File(file).exists();
        }
        return false;
    }

    /**
     * Called from finally blocks so that streams are closed even after an exception; an
     * IOException on close is only printed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
