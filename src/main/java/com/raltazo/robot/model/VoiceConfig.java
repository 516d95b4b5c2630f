/*
 * Holds a voice setup: an enabled flag and one Voice carrying a name, volume, wake flag and
 * keyword list, each with a getter and setter and no validation.
 */
package com.raltazo.robot.model;

import java.io.Serializable;
import java.util.List;

/**
 * 语音配置
 */
public class VoiceConfig implements Serializable {

    /**
     * VoiceConfig is Serializable, as is its inner Voice; serializing a Voice drags this
     * outer object along.
     */
    private Voice voice;

    /**
     * Defaults to false; nothing here ties it to Voice.wakeEnabled, so the two flags are set and
     * read independently.
     */
    private boolean enabled;

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Created through a VoiceConfig, as in config.new Voice(); a Voice passed to setVoice keeps a
     * reference to whichever VoiceConfig created it.
     */
    public class Voice implements Serializable {

        private boolean wakeEnabled;
        private List<String> keywords;
        private String name;
        private int volume;

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setWakeEnabled(boolean wakeEnabled) {
            this.wakeEnabled = wakeEnabled;
        }

        public boolean isWakeEnabled() {
            return wakeEnabled;
        }

        public int getVolume() {
            return volume;
        }

        public String getName() {
            return name;
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
