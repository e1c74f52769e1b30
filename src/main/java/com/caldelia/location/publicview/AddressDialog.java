package com.caldelia.location.publicview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caldelia.entity.City;
import com.caldelia.entity.Province;
import com.caldelia.entity.Region;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Address picker: province, then city, then district, each from a list read from the asset
 * address.json. The three picks go to the DataInterface.
 */
public class AddressDialog {
    private final Context context;
    private DataInterface dataInterface;
    private List<Province> provinces;

    public AddressDialog(Context context) {
        this.context = context;
    }

    public void setDataInterface(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    public void show() {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8")) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {}.getType());
            } catch (IOException e) {
                throw new IllegalStateException("address.json", e);
            }
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        pick("选择省份", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCitys(provinces.get(which));
            }
        });
    }

    private void showCitys(final Province province) {
        final List<City> citys = province.getCitys();
        String[] names = new String[citys.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = citys.get(i).getName();
        }
        pick("选择城市", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRegions(province, citys.get(which));
            }
        });
    }

    private void showRegions(final Province province, final City city) {
        final List<Region> regions = city.getRegions();
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getName();
        }
        pick("选择区县", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dataInterface != null) {
                    dataInterface.getData(province, city, regions.get(which));
                }
            }
        });
    }

    private void pick(String title, String[] names, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(names, listener)
                .setNegativeButton("取消", null).show();
    }

    public interface DataInterface {
        void getData(Province province, City city, Region region);
    }
}
