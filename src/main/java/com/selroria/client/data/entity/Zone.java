/*
 * Models a three-level area tree, Zone to City to County, where each node has an int id and a
 * name, and the first two levels hold a list of the next. Every level implements IPickerViewData
 * and returns its name as the picker text. The same objects can therefore feed a linked province,
 * city and county picker directly.
 */
package com.selroria.client.data.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/** A province of the area tree, with its cities and their counties. */
public class Zone implements IPickerViewData {
    private int id;
    private String name;
    /**
     * The setters store these lists by reference and do not copy them. The lists stay null until
     * set, so code that walks the tree must check for null before it indexes a city or a county.
     */
    private List<City> city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City implements IPickerViewData {
        private int id;
        private String name;
        private List<County> county;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<County> getCounty() {
            return county;
        }

        public void setCounty(List<County> county) {
            this.county = county;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class County implements IPickerViewData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
