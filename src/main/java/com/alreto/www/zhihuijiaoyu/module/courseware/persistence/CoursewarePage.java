package com.alreto.www.zhihuijiaoyu.module.courseware.persistence;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One step of a courseware: its image, step title, text, voices and videos.
 */
public class CoursewarePage implements Serializable {
	public String path;//图片路径
	public String title;//步骤标题
	public String text;//文字
	public ArrayList<CoursewarePageVoice> voices = new ArrayList<>();
	public ArrayList<String> videos = new ArrayList<>();
}
