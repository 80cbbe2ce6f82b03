/*
 * Empty class with no fields or methods, holding no state.
 */
package com.hj.jinkao.headline;

public class HeadlinePlaceholder {
}
