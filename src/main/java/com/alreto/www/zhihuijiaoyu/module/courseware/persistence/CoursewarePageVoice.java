package com.alreto.www.zhihuijiaoyu.module.courseware.persistence;

import java.io.Serializable;

/**
 * A voice recorded on a page: its length in seconds, its file and the file's size in bytes.
 */
public class CoursewarePageVoice implements Serializable {
	public int time;
	public String path;
	public long size;

	public CoursewarePageVoice(int time, String path) {
		this.time = time;
		this.path = path;
	}
}
