package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Hears a recognition task; no recognition engine tells it anything yet, so it has no members.
 */
interface IAssistantRecognizeCallback
