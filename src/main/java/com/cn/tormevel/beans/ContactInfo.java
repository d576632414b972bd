package com.cn.tormevel.beans;

import java.util.List;

/**
 * A contact of the phone with its phone numbers.
 */
public class ContactInfo {
	private String contactName;
	private List<String> contactPhone;

	public ContactInfo(String contactName, List<String> contactPhone) {
		this.contactName = contactName;
		this.contactPhone = contactPhone;
	}

	public String getContactName() {
		return contactName;
	}

	public List<String> getContactPhone() {
		return contactPhone;
	}
}
