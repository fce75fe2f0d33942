/*
 * Holds the product detail answer and passes it between screens as one JSON string inside a
 * Parcel. writeToParcel turns the whole object into JSON with fastjson, and CREATOR parses it
 * back. Every private field that must survive therefore needs a public getter and setter pair, and
 * the nested classes need no-arg constructors for the same reason. The sku part extends Product,
 * so its prices, stock, promotions and cart count travel in the same JSON. A field the answer
 * omits is still null or 0 after the round trip.
 */
package com.selroria.client.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A product's detail (GET /product/view): the product, its sku (prices, specs, the caller's cart count), its
 * image-text content, running promotions, claimable coupons and whether the caller collected it. Parcelable as its
 * JSON, so the fragments of the detail's tabs get it in their arguments.
 */
public class ProductDetail implements Parcelable {
    /**
     * Null when the answer omits it, so check it before reading title or pics.
     */
    private ProductBean product;
    private ProductSkuBean product_sku;
    private ContentBean content;
    /**
     * Null rather than empty when absent.
     */
    private List<Promotion> promotion_list;
    private List<CouponBean> coupon_list;
    /**
     * An int, not a boolean; this class attaches no meaning to its values.
     */
    private int is_collection;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public ProductSkuBean getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(ProductSkuBean product_sku) {
        this.product_sku = product_sku;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public List<Promotion> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(List<Promotion> promotion_list) {
        this.promotion_list = promotion_list;
    }

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /** pics: the banner pictures, comma separated. */
    public static class ProductBean {
        /**
         * The product's id, distinct from the product_sku_id that ProductSkuBean inherits from
         * Product.
         */
        private int id;
        private String title;
        private String pic;
        /**
         * Kept whole as text; nothing here splits it, and it is null when absent.
         */
        private String pics;
        /**
         * An int that no code here reads; it keeps whatever value the answer sends.
         */
        private int show_sale_log;
        /**
         * The three category fields are text, kept exactly as given.
         */
        private String category_dosage;
        private String category_prescription;
        private String category_insurance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public int getShow_sale_log() {
            return show_sale_log;
        }

        public void setShow_sale_log(int show_sale_log) {
            this.show_sale_log = show_sale_log;
        }

        public String getCategory_dosage() {
            return category_dosage;
        }

        public void setCategory_dosage(String category_dosage) {
            this.category_dosage = category_dosage;
        }

        public String getCategory_prescription() {
            return category_prescription;
        }

        public void setCategory_prescription(String category_prescription) {
            this.category_prescription = category_prescription;
        }

        public String getCategory_insurance() {
            return category_insurance;
        }

        public void setCategory_insurance(String category_insurance) {
            this.category_insurance = category_insurance;
        }
    }

    /** The sku as sold: the list's product fields (prices, specs, shopping_cart_count) and what only the detail shows. */
    public static class ProductSkuBean extends Product {
        /**
         * These four strings exist only on the detail sku; list rows built as Product never carry
         * them.
         */
        private String unit;
        private String auth_doc_num;
        private String contain_numb;
        private String return_dateline;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAuth_doc_num() {
            return auth_doc_num;
        }

        public void setAuth_doc_num(String auth_doc_num) {
            this.auth_doc_num = auth_doc_num;
        }

        public String getContain_numb() {
            return contain_numb;
        }

        public void setContain_numb(String contain_numb) {
            this.contain_numb = contain_numb;
        }

        public String getReturn_dateline() {
            return return_dateline;
        }

        public void setReturn_dateline(String return_dateline) {
            this.return_dateline = return_dateline;
        }
    }

    public static class ContentBean {
        /**
         * content and pics are both plain text; this class neither formats nor splits either one.
         */
        private String content;
        private String pics;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }

    /** A coupon the client may claim. */
    public static class CouponBean {
        /**
         * Holds only id and title, without the money and min_amount that Coupon carries, so it is
         * a different type from Coupon.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The public no-arg constructor fastjson uses to build the object in createFromParcel.
     */
    public ProductDetail() {
    }

    @Override
    public int describeContents() {
        // 0 because the JSON string holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are not read. The whole object, nested beans and inherited Product fields
        // included, goes in as one string built from the getters.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel and rebuilds the object through the
            // setters; the order of keys in the JSON does not matter.
            return JSON.parseObject(source.readString(), ProductDetail.class);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            // A fresh array of nulls that Android fills as it unparcels.
            return new ProductDetail[size];
        }
    };
}
