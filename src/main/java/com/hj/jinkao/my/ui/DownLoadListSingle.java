/*
 * Keeps a process-wide table of DownLoadInfo entries keyed by video id, held in the order they
 * were first added. The single instance is created when the class loads and is reached through
 * getInstance. Most operations take one shared static lock around the map: adding, checking,
 * removing, clearing, looking up and finding the first entry. getFristVideoId uses that order to
 * hand back the earliest added non-null entry.
 */
package com.hj.jinkao.my.ui;

import com.hj.jinkao.my.bean.DownLoadInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownLoadListSingle {
    /**
     * A LinkedHashMap keeps insertion order. Putting an existing key again replaces its value but
     * keeps the key's first position.
     */
    private HashMap<String, DownLoadInfo> downloaderHashMap = new LinkedHashMap<>();
    private final static Object Lock = new Object();
    /**
     * Created eagerly, so getInstance normally returns this object without taking its null branch.
     */
    private static DownLoadListSingle downLoadListSingle = new DownLoadListSingle();

    private DownLoadListSingle() {
    }

    public static DownLoadListSingle getInstance() {
        if (downLoadListSingle == null) {
            downLoadListSingle = new DownLoadListSingle();
        }
        return downLoadListSingle;
    }

    public void addVideo(String videoId, DownLoadInfo data) {
        synchronized (Lock) {
            downloaderHashMap.put(videoId, data);
        }
    }

    public boolean hasVideo(String videoId) {
        synchronized (Lock) {
            return downloaderHashMap.containsKey(videoId);
        }
    }

    public void removeVideo(String videoId) {
        synchronized (Lock) {
            downloaderHashMap.remove(videoId);
        }
    }

    public void removeAll() {

        synchronized (Lock) {
            downloaderHashMap.clear();
        }
    }

    public DownLoadInfo getDownloader(String id) {
        synchronized (Lock) {
            return downloaderHashMap.get(id);
        }

    }

    public boolean isEmpty() {
        return downloaderHashMap.isEmpty();
    }

    /**
     * Walks the entries oldest first and skips null values, which put accepts. Example:
     * addVideo("a", null) then addVideo("b", x) returns x. It returns null when the map is empty
     * or every value is null.
     */
    public DownLoadInfo getFristVideoId() {
        synchronized (Lock) {
            if (!downloaderHashMap.isEmpty()) {
                Iterator<Map.Entry<String, DownLoadInfo>> dowmloadMaps = downloaderHashMap.entrySet().iterator();
                while (dowmloadMaps.hasNext()) {
                    DownLoadInfo downloadInfo = dowmloadMaps.next().getValue();
                    if (downloadInfo != null) {
                        return downloadInfo;
                    }
                }
                return null;
            } else {
                return null;
            }

        }
    }
}
