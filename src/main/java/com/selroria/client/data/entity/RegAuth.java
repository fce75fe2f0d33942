/*
 * Carries the filed certification as two nested beans. ClientBean holds the unit's name and type,
 * and its address split into province, city and county, each with a name and an int id.
 * PicInfoBean holds one picture string per document kind. The outer object only links the two and
 * holds no logic, so either part stays null until it is set. Setter names such as setPic_info give
 * bean properties such as pic_info and province_id, which are the names a setter-based JSON binder
 * such as fastjson would match against reply keys.
 */
package com.selroria.client.data.entity;

/** The certification the client filed: its unit and the picture keys ("" for a missing one). */
public class RegAuth {
    private ClientBean client;
    private PicInfoBean pic_info;

    public ClientBean getClient() {
        return client;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public PicInfoBean getPic_info() {
        return pic_info;
    }

    public void setPic_info(PicInfoBean pic_info) {
        this.pic_info = pic_info;
    }

    /**
     * Each area level is kept twice, as a display name and as an int id. The two are stored
     * separately and nothing here keeps them in step, so a change to one must be matched in the
     * other by the caller.
     */
    public static class ClientBean {
        private String name;
        private String type;
        private String province;
        /**
         * The int ids default to 0 when never set, so here a 0 cannot be told apart from a missing
         * id.
         */
        private int province_id;
        private String city;
        private int city_id;
        private String county;
        private int county_id;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public int getCounty_id() {
            return county_id;
        }

        public void setCounty_id(int county_id) {
            this.county_id = county_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Each field is a single string. qualification_pics is plural in name but is still one string,
     * and nothing here splits or parses it.
     */
    public static class PicInfoBean {
        private String qualification_pics;
        private String purchase_proxy_pic;
        private String receiving_proxy_pic;
        private String food_business_pic;
        private String medical_institution_pic;

        public String getQualification_pics() {
            return qualification_pics;
        }

        public void setQualification_pics(String qualification_pics) {
            this.qualification_pics = qualification_pics;
        }

        public String getPurchase_proxy_pic() {
            return purchase_proxy_pic;
        }

        public void setPurchase_proxy_pic(String purchase_proxy_pic) {
            this.purchase_proxy_pic = purchase_proxy_pic;
        }

        public String getReceiving_proxy_pic() {
            return receiving_proxy_pic;
        }

        public void setReceiving_proxy_pic(String receiving_proxy_pic) {
            this.receiving_proxy_pic = receiving_proxy_pic;
        }

        public String getFood_business_pic() {
            return food_business_pic;
        }

        public void setFood_business_pic(String food_business_pic) {
            this.food_business_pic = food_business_pic;
        }

        public String getMedical_institution_pic() {
            return medical_institution_pic;
        }

        public void setMedical_institution_pic(String medical_institution_pic) {
            this.medical_institution_pic = medical_institution_pic;
        }
    }
}
