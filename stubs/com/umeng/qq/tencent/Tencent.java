// Stand-in for the QQ handle of the Umeng share SDK (com.umeng.qq.tencent.Tencent). The app only
// declares a field of this type; QQ can't be had here.
package com.umeng.qq.tencent;

public class Tencent {
}
