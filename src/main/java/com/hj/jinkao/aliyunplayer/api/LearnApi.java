/*
 * Retrofit declarations for the course player's server calls, each returning an RxJava Observable
 * of a BaseResponse that wraps a bean. Most send their parameters as form fields from the caller's
 * map, and relative paths are resolved against the Retrofit base URL.
 */
package com.hj.jinkao.aliyunplayer.api;

import com.hj.jinkao.aliyunplayer.bean.CommonBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean2;
import com.hj.jinkao.aliyunplayer.bean.FoundGroupInfoBean;
import com.hj.jinkao.aliyunplayer.bean.VidStsBean;
import com.hj.jinkao.aliyunplayer.bean.VideoBean;
import com.hj.jinkao.aliyunplayer.http.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getCourseInfo and getCourseInfo2 post to the same path and differ only in the bean the body is
 * parsed into. The two getStsVideoAuth overloads hit different endpoints: the one taking a map
 * posts to a full URL that bypasses the base URL, and the other posts to a relative path with no
 * parameters.
 */
public interface LearnApi {
    /**
     * 加载课程信息
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("fq/front/edu/study/course/getCourseInfo.php")
    Observable<BaseResponse<CourseInfoBean>> getCourseInfo(@FieldMap Map<String,String> options);

    /**
     * 课程视频播放器
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("fq/front/edu/study/courseware/findOne.php")
    Observable<BaseResponse<VideoBean>> findOneVideo(@FieldMap Map<String,String> options);

    /**
     * 保存课程进度
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("fq/front/edu/study/record/saveProgress.php")
    Observable<BaseResponse<Object>> saveVideoProgress(@FieldMap Map<String,String> options);

    /**
     * 获取视频凭证
     * @param options
     * @return
     */
    @POST("http://api.example/api/app/video/getStsVideoAuth.htm")
    Observable<BaseResponse<VidStsBean>> getStsVideoAuth(@FieldMap Map<String,String> options);

    /**
     * 课程视频下载的获取视频凭证
     * @return
     */
    @POST("app/video/getStsVideoAuth.htm")
    Observable<BaseResponse<VidStsBean>> getStsVideoAuth();

    /**
     * 获取课程是否购买
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("fq/front/mall/found/purchase_status.php")
    Observable<BaseResponse<CommonBean>> getPingTIsBuy(@FieldMap Map<String,String> options);

    /**
     * Posts the caller's fields to group_info.php under the same mall path as getPingTIsBuy and
     * returns the result as FoundGroupInfoBean.
     */
    @FormUrlEncoded
    @POST("fq/front/mall/found/group_info.php")
    Observable<BaseResponse<FoundGroupInfoBean>> foundGroupInfo(@FieldMap Map<String,String> options);

    /**
     * 添加课程是否开通的判断
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("fq/front/edu/study/course/getCourseInfo.php")
    Observable<BaseResponse<CourseInfoBean2>> getCourseInfo2(@FieldMap Map<String, String> options);

}
