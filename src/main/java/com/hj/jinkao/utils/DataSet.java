/*
 * Declares DataSet, an empty class with no fields or methods.
 */
package com.hj.jinkao.utils;

public class DataSet {
}
