/*
 * One package's carrier and tracking number, made Parcelable so that a list of them can travel
 * inside an Intent or Bundle. The constructor that reads a Parcel and writeToParcel must walk the
 * three strings in the same order: company, express_company, express_num. A new field has to be
 * added to both at the same position, or every later field reads shifted.
 */
package com.selroria.client.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A package of a shipped order; OrderDetailActivity hands the list to LogisticsListActivity. */
public class Logistics implements Parcelable {
    private String company;
    private String express_company;
    private String express_num;

    /**
     * The no-arg constructor is for JSON mapping; the Parcel constructor serves only CREATOR.
     */
    public Logistics() {
    }

    /**
     * Reads in the order writeToParcel writes; a null string that was written comes back as null.
     */
    protected Logistics(Parcel in) {
        company = in.readString();
        express_company = in.readString();
        express_num = in.readString();
    }

    /**
     * Android finds the creator through the public static final field named CREATOR, so renaming
     * this field breaks unparceling.
     */
    public static final Creator<Logistics> CREATOR = new Creator<Logistics>() {
        @Override
        public Logistics createFromParcel(Parcel in) {
            return new Logistics(in);
        }

        @Override
        public Logistics[] newArray(int size) {
            return new Logistics[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(express_company);
        dest.writeString(express_num);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_num() {
        return express_num;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }
}
