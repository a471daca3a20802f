package com.alreto.www.zhihuijiaoyu.utils;

import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePageVoice;

/**
 * Posted on EventBus when a voice has been added to the page at position.
 */
public class CoursewareAddVoiceEvent {
    public final int position;
    public final CoursewarePageVoice voice;

    public CoursewareAddVoiceEvent(int position, CoursewarePageVoice voice) {
        this.position = position;
        this.voice = voice;
    }
}
