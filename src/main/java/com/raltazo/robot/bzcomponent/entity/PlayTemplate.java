package com.raltazo.robot.bzcomponent.entity;

import com.raltazo.robot.entity.DemandTemplate;

/**
 * Robot message that plays a track (asset music_template.json); same layout as DemandTemplate.
 */
public class PlayTemplate extends DemandTemplate {
}
