package com.hj.jinkao.course.bean;

import java.io.Serializable;

/**
 * A shipping address as the server returns it. id is the row id sent back when the address is edited;
 * locationId is the id an order is placed with.
 */
public class AddressBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String locationId;
    private String uname;
    private String idcard;
    private String phone;
    private String email;
    private String address;

    public int getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getUname() {
        return uname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
