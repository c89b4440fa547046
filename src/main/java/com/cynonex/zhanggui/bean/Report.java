/*
 * Holds one section of a report: a number, a name, a remark and a list of title/value rows that a
 * caller can count without a null check.
 */
package com.cynonex.zhanggui.bean;

import java.util.ArrayList;

/**
 * 报表的一节: 编号、名称、备注和若干行 标题/值。
 */
public class Report {
	private String SectionNo;
	private String SectionName;
	private String SectionRemark;
	private ArrayList<KeyValue> SectionList;

	public String getSectionNo() {
		return SectionNo;
	}

	public void setSectionNo(String sectionNo) {
		SectionNo = sectionNo;
	}

	public String getSectionName() {
		return SectionName;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}

	public String getSectionRemark() {
		return SectionRemark;
	}

	public void setSectionRemark(String sectionRemark) {
		SectionRemark = sectionRemark;
	}

	public ArrayList<KeyValue> getSectionList() {
		return SectionList;
	}

	public void setSectionList(ArrayList<KeyValue> sectionList) {
		SectionList = sectionList;
	}

	/**
	 * 本节的行数
	 */
	public int getSectionCount() {
		// A section whose list was never set counts as zero rows instead of throwing.
		return SectionList == null ? 0 : SectionList.size();
	}
}
