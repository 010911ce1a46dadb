package arrow.background.eraser;

import java.util.ArrayList;

/**
 * The rating sheet as Gson reads it: {"rows":[{"appid":…,"flag":…}]}, each row a User too.
 */
public class User {
    private ArrayList<User> rows;
    private String appid;
    private int flag;

    public ArrayList<User> getRows() {
        return rows;
    }

    public String getAppid() {
        return appid;
    }

    public int getFlag() {
        return flag;
    }
}
