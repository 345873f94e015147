/*
 * Unpacks a zip archive into a directory and packs a file or directory tree into a new zip. unzip
 * checks that each entry stays inside the target, creates parent directories through ensureFile
 * and copies the bytes. zip walks the tree recursively through addEntry, naming entries relative
 * to the input's parent. Both pass I/O failures back to the caller, and zip deletes its partial
 * output first.
 */
package com.dravadex.menfan.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * 解压缩一个文件
     * 
     * @param zipFile 压缩包名称
     * @param dest 解压缩路径
     * @throws IOException
     */
    public static void unzip(String zipFile, String dest) throws IOException {
        ZipFile zfile = new ZipFile(zipFile); // 获取整个压缩包（压缩文件流）
        Enumeration<? extends ZipEntry> zList = zfile.entries(); // 获取Entry(节点)列表
        ZipEntry ze = null;
        byte[] buf = new byte[1024];
        // Canonical paths resolve .. segments and links, so the check below compares real
        // locations.
        String destPath = new File(dest).getCanonicalPath();
        while (zList.hasMoreElements()) { // 遍历所有entry获取每个不同的压缩文件输入流并通过流将其输出至本地
            ze = zList.nextElement(); // 获取entry
            // Directory entries need no file, because ensureFile creates the folders a file entry
            // sits in.
            if (ze.isDirectory()) { // 判断entry是否为目录
                continue; // 是目录则跳过
            }
            String entryPath = new File(dest, ze.getName()).getCanonicalPath();
            // The trailing separator keeps out a sibling with a longer name: with dest /d, an
            // entry resolving to /dx/f fails, and so does ../f, which resolves to /f.
            if (!entryPath.startsWith(destPath + File.separator)) {
                zfile.close();
                throw new IOException("Entry is outside of the target dir: " + ze.getName());
            }
            File f = ensureFile(dest, ze.getName());
            // 输出此文件; the streams and the zip file are closed on an error too
            try (FileOutputStream fos = new FileOutputStream(f); // 获取本地输出流
                    OutputStream os = new BufferedOutputStream(fos); // 获取字节流
                    BufferedInputStream bis = new BufferedInputStream(zfile.getInputStream(ze))) {
                int readLen = 0;
                while ((readLen = bis.read(buf, 0, 1024)) != -1) { // 如果不为-1，继续读，为-1代表当前input已经读完，这也是一个循环的终端条件
                    os.write(buf, 0, readLen); // 将输入流写入至此文件输出流
                }
            } catch (IOException e) {
                zfile.close();
                throw e;
            }
        }
        zfile.close(); // 关闭压缩文件
    }

    /**
     * Adds root+path to the stream under the entry name path: a file becomes one entry, an empty
     * directory becomes a name ending in the separator, and any other directory is handled by
     * recursing into each child. A directory that can't be listed throws.
     */
    private static void addEntry(String root, String path, ZipOutputStream zos) throws IOException {
        if (zos == null)
            return;
        // root must end with a separator, since it is joined to path by plain concatenation.
        File file = new File(root + path);
        if (file.isFile()) {
            ZipEntry e = new ZipEntry(path);
            try (FileInputStream is = new FileInputStream(file)) {
                zos.putNextEntry(e);
                byte[] buf = new byte[4096];
                int size;
                while ((size = is.read(buf)) != -1) {
                    zos.write(buf, 0, size);
                }
            }
            zos.closeEntry();
        } else {
            String[] list = file.list();
            if (list == null) {
                throw new IOException("Can't list " + file);
            }
            if (list.length <= 0) {
                ZipEntry e = new ZipEntry(path + File.separator);
                zos.putNextEntry(e);
                zos.closeEntry();
            }
            for (int i = 0; i < list.length; i++) {
                addEntry(root, path + File.separator + list[i], zos);
            }
        }
    }

    /**
     * 压缩一个文件
     * 
     * @param input 需要压缩的文件
     * @param output 压缩文件名称
     */
    public static void zip(String input, String output) {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(output))) {
            File file = new File(input);
            // Entries are named from the input's own name, so zipping /a/b yields b and b/c.txt
            // rather than absolute paths.
            addEntry(file.getParent() + File.separator, file.getName(), zos);
            zos.finish();
        } catch (Throwable e) {
            // a partial archive is not left behind
            new File(output).delete();
            // Rethrows the original exception unchanged, even a checked one, so callers see the
            // real cause without zip declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Splits the entry name on / and creates every folder but the last segment under destdir,
     * returning the file for the last one. For example, a/b/c.txt creates destdir/a/b and returns
     * destdir/a/b/c.txt, while a bare name returns a file directly in destdir.
     */
    private static File ensureFile(String destdir, String name) {
        String[] names = name.split("/");
        File f = new File(destdir);
        if (names.length > 1) {
            int i = 0;
            int end = names.length - 1;
            for (; i < end; i++)
                f = new File(f, names[i]);
        }
        if (!f.exists()) {
            f.mkdirs();
        }
        f = new File(f, names[names.length - 1]);
        return f;
    }

    // 原样抛出异常而无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at run time and the throwable
        // leaves as its real type.
        throw (T) thrown;
    }

}
