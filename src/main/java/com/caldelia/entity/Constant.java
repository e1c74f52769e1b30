/*
 * Eight distinct int codes, 1 to 8, each marking a chat message as sent or received and as text,
 * image or voice, with 7 and 8 as one more sent/received pair.
 */
package com.caldelia.entity;

public class Constant {


    public final static int  SendOutText=1;//我的发信文字

    public final static int  SendOutImage=2;//我的发信图片

    public final static int  ReceiveText=3;//别人发信文字

    public final static int  ReceiveImage=4;//别人发信图片


    public final static int  SendOutVoice=5;//我的发信语音

    public final static int  ReceiveVoice=6;//别人发信语音

    public final static int  SendOutPlayer=7;//我的发信

    public final static int  ReceivePlayer=8;//别人发信

}
