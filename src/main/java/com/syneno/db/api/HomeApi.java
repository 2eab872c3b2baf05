/*
 * Reads TB_HOME rows ordered by HOME_POS, narrowed by conditions on AT_HOME and ENABLE, and turns
 * each row into a HomeData object. Most columns are copied directly. IMAGES_DATA is parsed from
 * JSON with Gson, and AT_HOME is split into a category code and a list position.
 */
package com.syneno.db.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syneno.db.table.TB_HOME;
import com.syneno.model.Data;
import com.syneno.model.HomeData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HomeApi {

    /**
     * Builds HomeData from TB_HOME rows sorted by HOME_POS. A row whose AT_HOME second part is
     * missing or non-numeric is skipped. On any other exception, it returns the items built so
     * far, possibly none.
     */
    public static ArrayList<HomeData> queryHomeData(@NonNull Realm realm) {
        // Created before the try so the catch path can still return whatever was added.
        ArrayList<HomeData> homeDataArrayList = new ArrayList<>();
        try {
            realm.g();
            RealmQuery query = new RealmQuery(realm, TB_HOME.class);
            query.sort("HOME_POS", Sort.ASCENDING);
            query.e("AT_HOME", "null");
            query.b.g();
            query.e("AT_HOME", "");
            query.b.g();
            query.a("ENABLE", 1);
            RealmResults<TB_HOME> results = query.c();
            // Results follow the HOME_POS order, so the list keeps that order minus any skipped
            // rows.
            for (int i = 0; i < results.size(); i++) {
                TB_HOME item = results.get(i);
                HomeData homeData = new HomeData();
                homeData.set_id(item.getID());
                homeData.setTitle(item.getTITLE());
                homeData.setThumbnail(item.getTHUMBNAIL());
                homeData.setPosition(item.getPOSITION());
                // The anonymous TypeToken subclass carries the generic List<Data> type to Gson,
                // which a plain class literal would lose.
                homeData.setImagesData(new Gson().fromJson(item.getIMAGES_DATA(), new TypeToken<List<Data>>() {
                }.b));
                homeData.setEnable(item.getENABLE());
                homeData.set_free(item.getIS_FREE());
                homeData.setDate(item.getDATE());
                // The pipe is escaped because split takes a regex. Example: "2|7" gives ["2",
                // "7"], which yields category "4" and list position 7.
                String[] str = item.getAT_HOME().split("\\|");
                // A first part other than 1 to 5 leaves the category empty, but the row is still
                // kept.
                String category = "";
                switch (str[0]) {
                    case "1":
                        category = "2";
                        break;
                    case "2":
                        category = "4";
                        break;
                    case "3":
                        category = "3";
                        break;
                    case "4":
                        category = "6";
                        break;
                    case "5":
                        category = "7";
                        break;
                }

                homeData.setCategory(category);

                // A missing or non-numeric second part skips this row only.
                try {
                    homeData.setList_pos(Integer.parseInt(str[1]));
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    continue;
                }
                // Only rows whose list position parsed reach the result.
                homeDataArrayList.add(homeData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return homeDataArrayList;
    }
}
