// Stand-in for the push-notification SDK's launcher badge writer for one launcher family: the
// app only names the type (QueryHandler's unused argument), so it has no members.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
