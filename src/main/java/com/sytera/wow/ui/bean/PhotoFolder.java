package com.sytera.wow.ui.bean;

/**
 * One directory of images on the device: its path, its first image and how many images it holds.
 */
public class PhotoFolder {

    private String dir;
    private String firstImagePath;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    /**
     * The last segment of the directory path, e.g. "Camera" for "/sdcard/DCIM/Camera".
     */
    public String getName() {
        if (dir == null) {
            return null;
        }
        String path = dir.endsWith("/") && dir.length() > 1 ? dir.substring(0, dir.length() - 1) : dir;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
