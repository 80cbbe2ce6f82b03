/*
 * Small replacement of the OkGo HTTP library, written for this build. The app names only
 * NO_CACHE; no response cache is kept.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the network, keep nothing. */
    NO_CACHE
}
