/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Holds the bytes of a BLOB column.
 */
package com.raizlabs.android.dbflow.data;

/**
 * Wrapper of a byte array stored in a BLOB column.
 */
public class Blob {

    private byte[] blob;

    public Blob() {
    }

    public Blob(byte[] blob) {
        this.blob = blob;
    }

    public byte[] getBlob() {
        return blob;
    }
}
