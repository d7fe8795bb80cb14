/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), written for this project.
 * Torch mode of the scanner's camera.
 */
package com.king.zxing.camera;

/**
 * AUTO: the torch would follow the ambient light (tooDarkLux / brightEnoughLux).
 */
public enum FrontLightMode {
    AUTO
}
