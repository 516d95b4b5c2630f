package com.raltazo.robot.bzcomponent.entity;

import com.raltazo.robot.entity.DemandTemplate;

/**
 * Robot message that says a phrase (asset tts_template.json); same layout as DemandTemplate.
 */
public class HelpTalkTemplate extends DemandTemplate {
}
