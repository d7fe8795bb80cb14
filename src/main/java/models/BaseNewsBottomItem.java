package models;

/**
 * One entry of the chat screen's "more" panel (location, camera, album, video call): its label,
 * icon and the id BaseChatActivity.multiFunction acts on.
 */
public class BaseNewsBottomItem {
    private String name;
    private int icon;
    private int id;

    public BaseNewsBottomItem(String name, int icon, int id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
