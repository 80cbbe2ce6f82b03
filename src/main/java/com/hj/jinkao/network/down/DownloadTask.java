/*
 * Downloads one URL into a local file with several worker threads and reports back through a
 * callback whose methods are all posted to the main thread. downLoad starts a coordinator thread
 * that reads the content length and splits it into equal blocks. It then starts one
 * FileDownloadThread per block and polls the workers once a second to add up their progress. The
 * callback sees onPreDownLoad, then repeated onProgressUpdate, then onDownFinish; any caught
 * failure posts one onDownError and ends the run at the stage where it happened.
 */
package com.hj.jinkao.network.down;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask {

    /**
     * 调试Debug标记
     */
    private static final String TAG = DownloadTask.class.getSimpleName();
    //线程的默认数量
    private static final int DEAFUALT_THREAD_NUM=3;
    /**文件下载路径*/
    private String downloadUrl;
    /**文件下载线程数*/
    private int threadNum;
    /**文件下载块的大小*/
    private int blockSize;
    /**文件保存的本地路径*/
    private String strFilePath;
    /**文件保存的文件名*/
    private String mFileName;
    /**
     * Bound to the main looper, so every DownCallBack method posted through it runs on the UI
     * thread, not on the download threads.
     */
    private Handler mDelivery;

    /**
     * 构造方法 带线程的的参数
     * @param downloadUrl 文件下载路径
     * @param threadNum 文件下载线程数
     * @param strFilePath 文件保存的本地路径
     * @param mFileName 文件保存的文件名
     */
    public DownloadTask(String downloadUrl, int threadNum, String strFilePath, String mFileName) {
        this.downloadUrl = downloadUrl;
        this.threadNum = threadNum;
        this.strFilePath = strFilePath;
        this.mFileName = mFileName;
        init();
    }

    /**
     * 构造方法 不带线程的的参数 默认使用3条线程
     * @param downloadUrl 文件下载路径
     * @param strFilePath 文件保存的本地路径
     * @param mFileName 文件保存的文件名
     */
    public DownloadTask(String downloadUrl, String strFilePath, String mFileName) {
        this.downloadUrl = downloadUrl;
        this.strFilePath = strFilePath;
        this.mFileName = mFileName;
        this.threadNum = DEAFUALT_THREAD_NUM;
        init();
    }

    private void init() {
        mDelivery = new Handler(Looper.getMainLooper());
    }


    /**
     * 外部调用该方法,在新的线程中执行
     */
    public void downLoad(final DownCallBack downCallBack) {
        // All network and file work runs on this new thread, so the call returns at once; separate
        // calls each get their own coordinator and worker array but share this object's blockSize
        // field.
        new Thread(){
            @Override
            public void run() {
                super.run();
                final int threadCount = threadNum;
                FileDownloadThread[] threads = new FileDownloadThread[threadCount];
                try {
                    URL url = new URL(downloadUrl);
                    Log.d(TAG,"download file http path:"+downloadUrl);
                    URLConnection conn = url.openConnection();
                    // getContentLength returns -1 when the response gives no length, and the check
                    // below treats that as an error.
                    final int fileSize =conn.getContentLength();//获得文件的长度
                    if(conn instanceof HttpURLConnection){
                        ((HttpURLConnection) conn).disconnect();
                    }

                    // A length of zero or an unknown length cannot be split into blocks, so the
                    // error is reported before any directory or worker is created.
                    if(fileSize<=0){
                        Log.e(TAG,"read download file error:"+downloadUrl);
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                downCallBack.onDownError("read download file error");
                            }
                        });
                        return;
                    }
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onPreDownLoad(fileSize);
                        }
                    });
                    //计算每条线程下载的数据长度
                    blockSize = (fileSize % threadCount)==0? fileSize / threadCount :fileSize / threadCount+1;
                    // blockSize above is the ceiling of fileSize / threadCount, so the blocks
                    // together cover the whole file: 10 bytes over 3 threads gives 10 % 3 = 1,
                    // hence 10 / 3 + 1 = 4, and three blocks of 4 span 12 bytes.
                    Log.d(TAG,"fileSize:"+fileSize+"  blockSize:"+blockSize);
                    File file = new File(strFilePath);
                    if(!file.exists()){
                        file.mkdir();
                    }
                    File fileName = new File(strFilePath,mFileName);
                    // Each worker gets the same URL, target file and block size plus a 1-based
                    // index, and its thread name carries the 0-based index; all of them start
                    // before polling begins.
                    for(int i=0;i<threadCount;i++){
                        threads[i] = new FileDownloadThread(url, fileName,blockSize, (i+1));
                        threads[i].setName("Thread:"+i);
                        threads[i].start();
                    }
                    // The run counts as finished only once every worker reports completion, and
                    // the summed downloaded length is posted on each pass, including the last one.
                    boolean isfinished = false;
                    int downloadedAllSize = 0;
                    while(!isfinished){
                        isfinished = true;
                        //当前所有线程下载总量
                        downloadedAllSize = 0;
                        for(int i=0;i<threadCount;i++){
                            downloadedAllSize += threads[i].getDownloadLength();
                            if(!threads[i].isCompleted()){
                                isfinished = false;//如果有任何一个线程未完成，都会使isfinished设置为false
                            }
                        }
                        //通知目前已经下载完成的数据长度
                        final int finalDownloadedAllSize = downloadedAllSize;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                downCallBack.onProgressUpdate(finalDownloadedAllSize);
                            }
                        });
                        // The pause also follows the final pass, so onDownFinish arrives about a
                        // second after the last progress update.
                        Thread.sleep(1000);
                    }
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownFinish();
                        }
                    });
                    Log.d(TAG," all of downloadSize:"+downloadedAllSize);

                }  catch (MalformedURLException e) {
                   // new URL(...) rejects the address before any connection is opened, so nothing
                   // has been started when this message is posted.
                   mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownError("url error");
                        }
                    });
                    e.printStackTrace();
                }  catch (IOException e) {
                    // IO failures inside the try, such as opening the probe connection, end the
                    // run here with this message.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                           downCallBack.onDownError("read IO error");
                        }
                    });
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Reached when the coordinator is interrupted during its sleep; onDownFinish
                    // is then never posted.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownError("Thread interrupted error");
                        }
                    });
                    e.printStackTrace();
                }
            }
        }.start();


    }

    /**
     * Sizes arrive as int byte counts, taken from getContentLength and from the workers' lengths.
     */
    public interface DownCallBack{
       void onPreDownLoad(int totalSize);
       void onProgressUpdate(int downloadedSize);
       void onDownError(String errorMsg);
       void onDownFinish();
    }
}
