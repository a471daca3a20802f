/*
 * Holds one courseware item as a serializable record: catalogue data, download progress and state
 * counters, and its list of step pages. toJson() turns the whole object into JSON with Gson. The
 * path getters all go through getSavePath(), which creates the folder and its audio and image
 * subfolders each time. So any call to a getter, and even clearCachePath(), creates these
 * directories on disk.
 */
package com.alreto.www.zhihuijiaoyu.module.courseware.persistence;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.alreto.www.zhihuijiaoyu.utils.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class Courseware implements Serializable {
	public int id;
	public String uuid;
	public String title;// 标题
	public String url;
	public String cover;
	public String description;
	public String timestamp;
	public String first_category;
	public String second_category;
	public int price;
	public String tags;
	public String categoryid;
	public String categoryname;
	public String course_id;
	public int width;//背景宽
	public int height;//背景高
	public String fileSize;//资源文件大小
	public int progress;//下载进度
	public int state;
	public int img_progress;//图片下载进度
	public int img_size;//图片个数
	public int step_count;//步骤数
	public int audio_count;//音频个数
	public int video_count;//视频个数
	public int img_state;//图片资源下载状态
	public int dstate;//课件下载状态

	/**
	 * Pages of the courseware; haveDefaultImage() reads each page's path.
	 */
	public ArrayList<CoursewarePage> steps;
	public ArrayList<String> tag_list;

	public String toJson() {
		return new Gson().toJson(this);
	}


	/**
	 * 获得课件资源保存路径，并创建子目录 audio、image
	 */
	private String getSavePath() {
		// Prefers the app's data directory and falls back to the cache directory only if the data
		// directory does not exist.
		String path = MyApp.getInstance().getApplicationInfo().dataDir;
		if (!new File(path).exists()) {
			path = MyApp.getInstance().getCacheDir().getAbsolutePath();
		}
		// With no uuid, files sit next to the cover file, so cover must be a non-null path in that
		// case.
		if (TextUtils.isEmpty(uuid)) {
			//不区分文件夹
			path = new File(cover).getParent();
		} else {
			// For example, uuid "abc" gives "<dataDir>/cache/courseware/abc".
			path = path + String.format("/cache/courseware/%s", uuid);
		}
		String audioPath = path + "/audio/";
		String imgPath = path + "/image/";
		File file = new File(path);
		File aFile = new File(audioPath);
		File iFile = new File(imgPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		if (!aFile.exists()) {
			aFile.mkdirs();
		}
		if (!iFile.exists()) {
			iFile.mkdirs();
		}
		return path;
	}

	public String getCoursewareCoverSavePath() {
		// For example, uuid "abc" gives "<savePath>/cover-abc.jpeg".
		return String.format("%s/cover-%s.jpeg", getSavePath(), uuid);
	}

	public String getAudioSavePath() {
		return getSavePath() + "/audio/";
	}

	public String getImageSavePath() {
		return getSavePath() + "/image/";
	}

	/**
	 * 删除缓存
	 */
	public void clearCachePath() {
		// getSavePath() makes the folders again just before this deletes them.
		FileUtil.deleteDir(getSavePath(), true);
	}

	/**
	 * 判断是否有步骤使用 drawable 默认图片
	 */
	public boolean haveDefaultImage() {
		// Returns false for a null or empty list. It skips null pages and returns true at the
		// first page whose path starts with "drawable".
		if (steps != null && steps.size() > 0) {
			for(CoursewarePage page : steps){
				if(page != null && !TextUtils.isEmpty(page.path) && page.path.startsWith("drawable")){
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
