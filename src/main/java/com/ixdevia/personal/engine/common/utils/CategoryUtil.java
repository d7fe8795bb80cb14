/*
 * Maps a category id to its display name. It searches the category groups held by the application
 * singleton, and falls back to a fixed table only when that list is null.
 */
package com.ixdevia.personal.engine.common.utils;

import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.model.Category;
import com.ixdevia.personal.engine.data.model.CategoryItem;

import java.util.List;

public class CategoryUtil {

    public static String getCateName(int cateId) {
        List<CategoryItem> list = MyApplication.getInstance().getCategoryItemList();
        // A loaded but empty list does not reach the fallback, so the result is then an empty
        // string.
        if (list == null) return getCateNameLocal(cateId);
        String categoryTitle = "";
        for (CategoryItem item : list) {
            List<Category> categoryList = item.getCategories();
            if (categoryList == null) continue;
            for (Category category : categoryList) {
                if (category.getCategory_id() == cateId) {
                    categoryTitle = category.getCategory_name();
                    // The break leaves only the inner loop, so later groups are still searched and
                    // the last match wins; with no match the result stays empty.
                    break;
                }
            }
        }
        return categoryTitle;
    }

    public static String getCateNameLocal(int cateId) {
        // The table covers ids -2, -1 and 1 to 6; any other id gives an empty string.
        switch (cateId) {
            case -1:
                return "理事会";
            case -2:
                return "院士";
            case 1:
                return "汽油机";
            case 2:
                return "柴油机";
            case 3:
                return "气体机";
            case 4:
                return "双燃机";
            case 5:
                return "代用燃料";
            case 6:
                return "其他燃料类型";
            default:
                return "";
        }
    }

}
