/*
 * Holds one exam's wrong-question data: ids and a name as strings, a wrong-question count and the
 * list of questions. It implements Serializable so it can go through Java serialization whole,
 * which needs every ExamQuestionBean in the list to be serializable as well.
 */
package com.hj.jinkao.cfa.bean;

import java.io.Serializable;
import java.util.List;

public class MistakesCollectionResultBean implements Serializable {

	/**
	 * Fixed id for Java serialization; changing it stops data saved under the old id from loading.
	 */
	private static final long serialVersionUID = -7060210544600464461L;

	private String examid;
	/**
	 * Stored apart from questionList, so nothing keeps this count equal to that list's size.
	 */
	private int wrongtotalcount;
	private String examPname;
	private String stageid;
	/**
	 * The getter returns this same list reference, so changes made through it change this bean; it
	 * is null until set.
	 */
	private List<ExamQuestionBean> questionList;

	public String getExamid() {
		return examid;
	}

	public void setExamid(String examid) {
		this.examid = examid;
	}

	public int getWrongtotalcount() {
		return wrongtotalcount;
	}

	public void setWrongtotalcount(int wrongtotalcount) {
		this.wrongtotalcount = wrongtotalcount;
	}

	public String getExamPname() {
		return examPname;
	}

	public void setExamPname(String examPname) {
		this.examPname = examPname;
	}

	public String getStageid() {
		return stageid;
	}

	public void setStageid(String stageid) {
		this.stageid = stageid;
	}

	public List<ExamQuestionBean> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<ExamQuestionBean> questionList) {
		this.questionList = questionList;
	}
}
