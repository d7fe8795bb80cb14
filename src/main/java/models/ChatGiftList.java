/*
 * Serializable holder for a diamond count and a list of gift entries, each entry carrying an id, a
 * diamond amount, a name and a path. Both classes are plain beans with no logic between fields.
 */
package models;

import java.io.Serializable;
import java.util.List;

public class ChatGiftList implements Serializable {

    private int diamonds;
    /**
     * The getter returns this same list, not a copy, and the field is null until setGift_list
     * runs.
     */
    private List<GiftListBean> gift_list;

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * Static nested and Serializable itself, so entries can be created without a ChatGiftList and
     * serialized along with one.
     */
    public static class GiftListBean implements Serializable{

        private int gift_id;
        private int need_diamonds;
        private String gift_name;
        private String path;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getNeed_diamonds() {
            return need_diamonds;
        }

        public void setNeed_diamonds(int need_diamonds) {
            this.need_diamonds = need_diamonds;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
