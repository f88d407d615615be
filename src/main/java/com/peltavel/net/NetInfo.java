/*
 * Wraps either a command or a download so that both kinds of task can sit in one list. Each
 * constructor sets only one field and leaves the other null.
 */
package com.peltavel.net;

/**
 * 命令、下载列表
 * */
public class NetInfo {

	public CmdInfo command;
	public LoadInfo download;

	public CmdInfo getCommand() {
		return command;
	}

	public void setCommand(CmdInfo command) {
		this.command = command;
	}

	public LoadInfo getDownload() {
		return download;
	}

	public void setDownload(LoadInfo download) {
		this.download = download;
	}

	public NetInfo(CmdInfo cmd) {
		this.command = cmd;
	}

	public NetInfo(LoadInfo down) {
		this.download = down;
	}
	
	
	
}
