package models;

import java.io.Serializable;

/**
 * One face of the emoji panel: its drawable id and the text, such as "[smile]", that stands for it
 * in a message. An empty character marks a blank cell or the delete key.
 */
public class ChatEmoji implements Serializable {
    private int id;
    private String character;

    public ChatEmoji(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
