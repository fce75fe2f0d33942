/*
 * A plain model of a client, just an id and a name, filled from JSON through its getters and
 * setters.
 */
package com.selroria.client.data.entity;

/** A client of the salesman (/salesman/client-list). */
public class Client {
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
}
