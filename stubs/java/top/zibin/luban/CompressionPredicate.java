/*
 * Stand-in for Luban 1.x (top.zibin.luban), written for this project.
 * Chooses which images are compressed.
 */
package top.zibin.luban;

/**
 * False leaves the image at this path as it is.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
