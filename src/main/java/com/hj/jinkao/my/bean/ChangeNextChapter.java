/*
 * Empty class; only its type can tell receivers anything.
 */
package com.hj.jinkao.my.bean;

public class ChangeNextChapter {

}
