/*
 * Lazily created singleton holding one courseware draft: an ordered page list and, in the same
 * order, the image path of each page. Every call that changes the pages or their paths rebuilds
 * selectedImgs from pages afterwards, which keeps the two in step. makeCourseware() hands out a
 * Courseware whose steps are this very page list. clean() starts a fresh draft.
 */
package com.alreto.www.zhihuijiaoyu.module.courseware;

import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.Courseware;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePage;
import com.alreto.www.zhihuijiaoyu.module.courseware.persistence.CoursewarePageVoice;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Holds the courseware being made: its pages in order and the images the picker shows as
 * selected. The grid and the page editor both work on this one instance until clean().
 */
public class CoursewareMaker {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CoursewareMaker instance;

    private Courseware courseware;
    private ArrayList<CoursewarePage> pages = new ArrayList<>();
    /**
     * Replaced by a new list on each update, never changed in place. A caller holding a list from
     * an earlier getSelectedImgs keeps the old paths.
     */
    private ArrayList<String> selectedImgs = new ArrayList<>();

    public static synchronized CoursewareMaker getInstance() {
        if (instance == null) {
            instance = new CoursewareMaker();
        }
        return instance;
    }

    /**
     * True once a courseware has been set or made, or once any page exists. False again after
     * clean().
     */
    public boolean coursewareExist() {
        return courseware != null || !pages.isEmpty();
    }

    /**
     * The courseware with its uuid (made once) and the current pages as its steps.
     */
    public Courseware makeCourseware() {
        // The uuid is generated only once per draft. Repeated calls return the same object and
        // uuid until clean() or makeCourseware(c) replaces it.
        if (courseware == null) {
            courseware = new Courseware();
            courseware.uuid = UUID.randomUUID().toString();
        }
        // steps is the pages list itself, so later page edits show through it. step_count is only
        // a snapshot of the size at this call and goes stale until the next call.
        courseware.steps = pages;
        courseware.step_count = pages.size();
        return courseware;
    }

    /**
     * Continues making the given courseware.
     */
    public void makeCourseware(Courseware c) {
        courseware = c;
        // Null steps become an empty list. Otherwise pages shares c.steps, so edits change c
        // directly.
        pages = c.steps != null ? c.steps : new ArrayList<>();
        updateSelectedImgs();
    }

    public ArrayList<String> getSelectedImgs() {
        return selectedImgs;
    }

    public void updateSelectedImgs() {
        ArrayList<String> paths = new ArrayList<>();
        for (CoursewarePage page : pages) {
            paths.add(page.path);
        }
        selectedImgs = paths;
    }

    /**
     * The picker's whole new selection, in its order: a page whose image stays keeps its title,
     * text, voices and videos; a new image gets a new page; an image left out loses its page.
     */
    public void reselectImages(ArrayList<String> images) {
        // Working on a copy lets each matched page be removed, so duplicate paths each get their
        // own page. For example, old pages [a, b] with images [b, a, a] give [old b, old a, new
        // a].
        ArrayList<CoursewarePage> old = new ArrayList<>(pages);
        ArrayList<CoursewarePage> result = new ArrayList<>();
        for (String path : images) {
            CoursewarePage page = null;
            for (CoursewarePage p : old) {
                if (path.equals(p.path)) {
                    page = p;
                    break;
                }
            }
            if (page == null) {
                page = new CoursewarePage();
                page.path = path;
            }
            // For a freshly created page this removes nothing, since that page is not in old.
            old.remove(page);
            result.add(page);
        }
        pages = result;
        updateSelectedImgs();
    }

    /**
     * pos must be a valid index or ArrayList.get throws. Title and text are always kept; voices
     * and videos are cleared only when keepAudioVideo is false.
     */
    public void replaceImageByPos(int pos, String path, boolean keepAudioVideo) {
        CoursewarePage page = pages.get(pos);
        page.path = path;
        if (!keepAudioVideo) {
            page.voices.clear();
            page.videos.clear();
        }
        updateSelectedImgs();
    }

    public void movePage(int fromPosition, int toPosition) {
        // The page is removed before it is inserted, so toPosition indexes the shortened list. For
        // example, [A,B,C,D] moved from 0 to 2 gives [B,C,A,D].
        pages.add(toPosition, pages.remove(fromPosition));
        updateSelectedImgs();
    }

    public void removePage(int pos) {
        pages.remove(pos);
        updateSelectedImgs();
    }

    public int getPageCount() {
        return pages.size();
    }

    public CoursewarePage getPageByPos(int pos) {
        // Out-of-range positions give null instead of throwing. The count and text getters below
        // therefore return 0 or null for them.
        return pos >= 0 && pos < pages.size() ? pages.get(pos) : null;
    }

    public int getVoiceCountByPos(int pos) {
        CoursewarePage page = getPageByPos(pos);
        return page == null ? 0 : page.voices.size();
    }

    public int getVideoCountByPos(int pos) {
        CoursewarePage page = getPageByPos(pos);
        return page == null ? 0 : page.videos.size();
    }

    public int getVoiceCount() {
        int count = 0;
        for (CoursewarePage page : pages) {
            count += page.voices.size();
        }
        return count;
    }

    public void addPageVoice(int pos, CoursewarePageVoice voice) {
        // Unlike the getters, this has no range check. selectedImgs is not rebuilt because no path
        // changes.
        pages.get(pos).voices.add(voice);
    }

    public String getPageDescByPos(int pos) {
        CoursewarePage page = getPageByPos(pos);
        return page == null ? null : page.text;
    }

    public void setPageDescByPos(int pos, String text) {
        CoursewarePage page = getPageByPos(pos);
        // Out-of-range positions are ignored silently.
        if (page != null) {
            page.text = text;
        }
    }

    public void clean() {
        courseware = null;
        // New lists are assigned instead of clearing the old ones, so a Courseware handed out
        // earlier keeps its steps.
        pages = new ArrayList<>();
        selectedImgs = new ArrayList<>();
    }
}
