/*
 * Turns a list of AdvShowTimeBean into a JSON string with Gson and back, as a greenDAO
 * PropertyConverter between the entity property and its stored string.
 */
package com.norvavex.smallpushpin.greendao.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of AdvShowTimeBean as a JSON string.
 */

public class AdvShowTimeBean_Converter implements PropertyConverter<List<AdvShowTimeBean>, String> {

    @Override
    public List<AdvShowTimeBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so Gson builds AdvShowTimeBean elements.
        Type type = new TypeToken<List<AdvShowTimeBean>>() {}.getType();
        return gson.fromJson(databaseValue,type);
    }

    @Override
    public String convertToDatabaseValue(List<AdvShowTimeBean> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
