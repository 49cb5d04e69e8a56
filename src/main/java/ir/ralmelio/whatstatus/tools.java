/*
 * Static helpers that keep a list of contact numbers in Contacts.txt under the internal directory,
 * grow a label's text size until its wrapped text fills the label, and load a font from assets.
 * They also split a packed color into its bytes and convert digits between Latin and Persian
 * forms. Each contact method reads the whole file, changes the list in memory and writes the full
 * list back.
 */
package ir.ralmelio.whatstatus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class tools 
{
	private static tools mostCurrent = new tools();

	//Global Objects
	public Common common = null;
	public httputils2service httpUtilsService = null;
	public main mainModule = null;
	public preview previewPage = null;
	public settings settingsPage = null;
	public checkstatuses checkStatusesModule = null;
	public stopstatuses stopStatusesModule = null;
	public checkversion checkVersionModule = null;
	
	public static Object getObject() {
		// This always throws, because the class is used only through its static methods.
		throw new RuntimeException("Code module does not support this method.");}
	public static String  _addcontact(BA _ba,String _contactnumber)throws Exception{
List _list = null;
_list = new List();
_list = File.ReadList(File.getDirInternal(),"Contacts.txt");
// The number is appended only when it is not already present, so this path adds no duplicates, and
// the list is written back even when nothing changed.
if (_list.IndexOf((Object)(_contactnumber))==-1) { 
_list.Add((Object)(_contactnumber));};
File.WriteList(File.getDirInternal(),"Contacts.txt",_list);
return "";
}
public static String  _clearcontacts(BA _ba)throws Exception{
List _list = null;
_list = new List();
_list = File.ReadList(File.getDirInternal(),"Contacts.txt");
_list.Clear();
File.WriteList(File.getDirInternal(),"Contacts.txt",_list);
return "";
}
// Grows the text size step by step until the text fills the label's height.
public static String  _fittexttoheight(BA _ba,LabelWrapper _label)throws Exception{
StringUtils _su = null;
int _i = 0;
_su = new StringUtils();
if ((_label.getText()).equals("")) { 
return "";};
{
final int step = 1;
final int limit = (int) (1000);
_i = 1 ;
// The loop tries sizes 1 to 1000 in steps of 1, stopping at the first size whose measured height
// matches exactly or stepping back one size at the first overflow. For example, with a label
// height of 100, size 40 measures 95 and size 41 measures 102, so the result is 40. If no size
// overflows the size stays at 1000, and if size 1 already overflows it ends at 0.
for (;_i <= limit ;_i = _i + step ) {
_label.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()))==_label.getHeight()) { 
return "";
 }else if(_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()))>_label.getHeight()) { 
_label.setTextSize((float) (_i-1));
return "";
 };
 }
};
return "";
}
public static TypefaceWrapper  _loadiransanstypeface(BA _ba)throws Exception{
TypefaceWrapper _tf = null;
_tf = new TypefaceWrapper();
// LoadFromAssets is called on a fresh wrapper only to get the Typeface, which is then wrapped in a
// new TypefaceWrapper and returned.
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (android.graphics.Typeface)(_tf.LoadFromAssets("iransans.ttf")));
return _tf;
}
// Splits an ARGB color into its alpha, red, green and blue components.
public static int[]  _splitcolorchannels(BA _ba,int _color)throws Exception{
int[] _channels = null;
_channels = new int[(int) (4)];
// Masking and then shifting right without sign keeps each value between 0 and 255, even when
// alpha's top bit makes the int negative: 0x80FF4020 gives 128, 255, 64 and 32.
_channels[(int) (0)] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff000000)),(int) (24));
_channels[(int) (1)] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff0000)),(int) (16));
_channels[(int) (2)] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff00)),(int) (8));
_channels[(int) (3)] = Bit.And(_color,(int) (0xff));
return _channels;
}
/**
 * This runs the same search as _fittexttoheight but takes its upper bound from the caller, and if
 * that bound is below 1 the loop does not run and the text size stays unchanged.
 */
public static String  _fittexttoheightwithlimit(BA _ba,LabelWrapper _label,int _maxfontsize)throws Exception{
StringUtils _su = null;
int _i = 0;
_su = new StringUtils();
if ((_label.getText()).equals("")) { 
return "";};
{
final int step = 1;
final int limit = _maxfontsize;
_i = 1 ;
for (;_i <= limit ;_i = _i + step ) {
_label.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()))==_label.getHeight()) { 
return "";
 }else if(_su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()))>_label.getHeight()) { 
_label.setTextSize((float) (_i-1));
return "";
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _removecontact(BA _ba,String _contactnumber)throws Exception{
List _list = null;
_list = new List();
_list = File.ReadList(File.getDirInternal(),"Contacts.txt");
// Only the first occurrence is removed, and when the number is missing the unchanged list is still
// written back.
if (Common.Not(_list.IndexOf((Object)(_contactnumber))==-1)) { 
_list.RemoveAt(_list.IndexOf((Object)(_contactnumber)));};
File.WriteList(File.getDirInternal(),"Contacts.txt",_list);
return "";
}
public static String  _persiandigitstolatin(BA _ba,String _text)throws Exception{
// Maps the Extended Arabic-Indic digits U+06F0 to U+06F9 onto ASCII 0 to 9 and leaves every other
// character as it is.
return _text.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
}
public static String  _latindigitstopersian(BA _ba,String _text)throws Exception{
// The order of the replacements does not matter, because each output digit lies outside ASCII 0 to
// 9 and is never matched again.
return _text.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
}
}
