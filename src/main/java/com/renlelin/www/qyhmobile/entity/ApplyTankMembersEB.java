package com.renlelin.www.qyhmobile.entity;

/**
 * ===============Description===============
 * 申请入缸EventBus
 * <p>
 * ==========================================
 */


public class ApplyTankMembersEB {
}
