package com.ixdevia.personal.engine.data.model;

/**
 * The sender data held as JSON in a message's ext field.
 */
public class ChatExt {

    private String name;
    private String head_image_path;

    public String getName() {
        return name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }
}
