package com.yiqi.audiomodule;

/**
 * Stand-in for the recorder module's failure event (the module cannot be had): MsbAudio posts it
 * on EventBus when a recording fails.
 */
public class VoiceRecordFaildEvent {
}
