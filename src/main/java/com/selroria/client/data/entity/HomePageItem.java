/*
 * One class carries every kind of home page item, so each item fills only the fields its kind uses
 * and the rest keep their defaults: null for text, the nested sku and the promotion list. Product
 * rows carry a ProductSkuBean with stock, display values and prices, plus a list of Promotion;
 * other kinds leave these null. No field here marks the kind, so code that reads an item has to
 * know which section it came from.
 */
package com.selroria.client.data.entity;

import java.util.List;

/** One item of a home page section (banner page, article, floor card or product row) as /index-list gives it. */
public class HomePageItem {
    private String title;
    private String pic;
    /**
     * cmd is kept as opaque text; this class never reads or parses it.
     */
    private String cmd;
    /**
     * This price is text on the item itself and is separate from the prices inside product_sku;
     * this class does not say which one applies.
     */
    private String price;
    /**
     * Null for items that are not product rows, so read it only after a null check.
     */
    private ProductSkuBean product_sku;
    /**
     * Null rather than empty when the answer has no list, since nothing here sets a default.
     */
    private List<Promotion> promotion_list;

    public HomePageItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ProductSkuBean getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(ProductSkuBean product_sku) {
        this.product_sku = product_sku;
    }

    public List<Promotion> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(List<Promotion> promotion_list) {
        this.promotion_list = promotion_list;
    }

    /**
     * The sku fields a product row needs. This is a separate type from
     * ProductDetail.ProductSkuBean and from Product, even though it shares field names with them,
     * so values must be copied field by field to move between them.
     */
    public static class ProductSkuBean {
        private String manufacture_name;
        private String specs;
        private String validity;
        /**
         * A plain int: 0 both when nothing is in stock and when the field is absent.
         */
        private int stock;
        /**
         * show_oprice and show_retail are kept as ints, not booleans; this class attaches no
         * meaning to their values.
         */
        private int show_oprice;
        private int show_retail;
        private String cost_price;
        private String retail_price;
        private String bonus_price;

        public ProductSkuBean() {
        }

        public String getManufacture_name() {
            return manufacture_name;
        }

        public void setManufacture_name(String manufacture_name) {
            this.manufacture_name = manufacture_name;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getShow_oprice() {
            return show_oprice;
        }

        public void setShow_oprice(int show_oprice) {
            this.show_oprice = show_oprice;
        }

        public int getShow_retail() {
            return show_retail;
        }

        public void setShow_retail(int show_retail) {
            this.show_retail = show_retail;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        public String getBonus_price() {
            return bonus_price;
        }

        public void setBonus_price(String bonus_price) {
            this.bonus_price = bonus_price;
        }
    }
}
