/*
 * Keeps two string tables, one Persian and one English, and returns one text per key depending on
 * a stored language code. A caller runs _initialize once with the runtime and a language code.
 * That call sets up the BA runtime and resets the globals, which creates both maps. It then opens
 * the maps, stores the language and fills both tables. After that, _translate reads from one table
 * or the other, and the code that picks the table is the same on every call. The other module
 * fields are declared but never set in this class.
 */
package ir.ralmelio.whatstatus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class multilang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. The first instance fills it from its own class through
     * loadHtSubs, and each later BA is built with the filled table instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
    /**
     * Persian texts, keyed by the same case-sensitive strings as the English table.
     */
    public Map _persianstrings = null;
    public Map _englishstrings = null;
    /**
     * Language code. Only "fa_ir", in any letter case, selects the Persian table; any other value,
     * including the empty default, falls back to English.
     */
    public String _language = "";
    public httputils2service _httputils = null;
    public main _main = null;
    public preview _preview = null;
    public settings _settings = null;
    public checkstatuses _checkstatuses = null;
    public stopstatuses _stopstatuses = null;
    public checkversion _checkversion = null;
    public tools _tools = null;

/**
 * Sets up the runtime link for this instance, then runs the globals step. The globals step
 * replaces both maps with new, unopened ones.
 */
private void innerInitialize(BA _ba) throws Exception {
  // A BA is created only once per instance. On later calls the existing one is kept, but the
  // globals step below still runs each time.
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "ir.ralmelio.whatstatus.multilang");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
    
  }
  // In shell mode the globals routine is found and called by reflection. Otherwise the
  // class_globals event is raised through the runtime.
  if (BA.isShellModeRuntimeCheck(ba))
      this.getClass().getMethod("_class_globals", ir.ralmelio.whatstatus.multilang.class).invoke(this, new Object[] {null});
  else
      ba.raiseEvent2(null, true, "class_globals", false);
}

 /**
  * Gives the fields their starting values. The new Map wrappers are not opened yet, so Put and Get
  * on them are only valid after _initialize calls Initialize.
  */
 public String  _class_globals() throws Exception{
_persianstrings = new Map();
_englishstrings = new Map();
_language = "";
return "";
}

 //Return the translated string for key according to selected language.
public String  _translate(String _key) throws Exception{
if (_language.toLowerCase().equals("fa_ir")) { 
return BA.ObjectToString(_persianstrings.Get((Object)(_key)));};
return BA.ObjectToString(_englishstrings.Get((Object)(_key)));
}

 //Initialize multilanguage class and set the preferred language.
public String  _initialize(BA _ba,String _preferredlang) throws Exception{
innerInitialize(_ba);
_persianstrings.Initialize();
_englishstrings.Initialize();
// Stored exactly as passed; the letter case is only normalised at lookup time in _translate.
_language = _preferredlang;
// The two tables are separate maps, so the order of these fill calls does not change the result.
_initialize_persian();
_initialize_english();
return "";
}

 //Set English  texts
public String  _initialize_english() throws Exception{
_englishstrings.Put((Object)("AppName"),(Object)("WhatsApp Status Saver"));
_englishstrings.Put((Object)("no_status_selected"),(Object)("No status selected"));
_englishstrings.Put((Object)("status_saved"),(Object)("Selected statuses were saved"));
_englishstrings.Put((Object)("close"),(Object)("Close"));
_englishstrings.Put((Object)("ok"),(Object)("OK"));
_englishstrings.Put((Object)("yes"),(Object)("Yes"));
_englishstrings.Put((Object)("delete"),(Object)("Delete"));
_englishstrings.Put((Object)("error_occurred"),(Object)("An error occurred"));
_englishstrings.Put((Object)("share_with"),(Object)("Share with"));
_englishstrings.Put((Object)("share_video"),(Object)("Share video"));
_englishstrings.Put((Object)("share_photo"),(Object)("Share photo"));
_englishstrings.Put((Object)("delete_video"),(Object)("Delete video"));
_englishstrings.Put((Object)("delete_photo"),(Object)("Delete photo"));
_englishstrings.Put((Object)("repost"),(Object)("Repost"));
_englishstrings.Put((Object)("photo_not_found"),(Object)("Photo not found"));
_englishstrings.Put((Object)("video_not_found"),(Object)("Video not found"));
_englishstrings.Put((Object)("noapp_share_video"),(Object)("No app for video sharing found"));
_englishstrings.Put((Object)("noapp_share_photo"),(Object)("No app for photo sharing found"));
_englishstrings.Put((Object)("delete_video_q"),(Object)("Do you want to delete this video?"));
_englishstrings.Put((Object)("delete_photo_q"),(Object)("Do you want to delete this photo?"));
_englishstrings.Put((Object)("no_saved_number"),(Object)("You don't have saved numbers."));
_englishstrings.Put((Object)("confirm_exit"),(Object)("Press the Back button again to exit"));
_englishstrings.Put((Object)("whatsapp_not_installed"),(Object)("The WhatsApp app is not installed on your device."));
_englishstrings.Put((Object)("install_app"),(Object)("Install app"));
_englishstrings.Put((Object)("dont_ask_again"),(Object)("Don't ask again"));
_englishstrings.Put((Object)("storage_permission"),(Object)("You must enable the phone's storage permission to run the application."));
_englishstrings.Put((Object)("activate"),(Object)("Activate"));
// The sample number shows the digits-only format the input is expected in, with no plus sign or
// spaces.
_englishstrings.Put((Object)("enter_number_like"),(Object)("Enter phone number in 989123456789 format"));
_englishstrings.Put((Object)("checkbox_help"),(Object)("Select the status by touching the square on any status."));
_englishstrings.Put((Object)("status_help"),(Object)("You can see status by touching it."));
_englishstrings.Put((Object)("save_help"),(Object)("Select this option to save selected statuses."));
_englishstrings.Put((Object)("pay_failed"),(Object)("Payment failed!"));
_englishstrings.Put((Object)("pay_success"),(Object)("Thank you for your support \ud83d\ude0a"));
_englishstrings.Put((Object)("connecting_store"),(Object)("Connecting to the store"));
_englishstrings.Put((Object)("bazaar_not_found"),(Object)("Cafebazaar app not found."));
_englishstrings.Put((Object)("myket_not_found"),(Object)("Myket app not found."));
_englishstrings.Put((Object)("rate"),(Object)("Rate App"));
_englishstrings.Put((Object)("help"),(Object)("Help"));
_englishstrings.Put((Object)("support"),(Object)("Support us"));
_englishstrings.Put((Object)("settings"),(Object)("Settings"));
// The three amount labels are fixed texts; the number in each key matches the amount shown.
_englishstrings.Put((Object)("toman_500"),(Object)("500 Toman"));
_englishstrings.Put((Object)("toman_1000"),(Object)("1000 Toman"));
_englishstrings.Put((Object)("toman_2000"),(Object)("2000 Toman"));
_englishstrings.Put((Object)("start_chat"),(Object)("START CHAT"));
_englishstrings.Put((Object)("auto_save"),(Object)("Auto Save"));
// The literal is split into two parts that are joined at compile time. The split falls inside a
// word, so the joined text reads as one word.
_englishstrings.Put((Object)("auto_save_desp"),(Object)(("If enabled, status pictures and videos are automatic"+"ally saved after viewing in the WhatsApp.")));
_englishstrings.Put((Object)("save_directory"),(Object)("Save Directory"));
_englishstrings.Put((Object)("save_directory_desp"),(Object)("You can change the saving directory of pictures and videos of the statuse"+"s."));
_englishstrings.Put((Object)("clear_cache"),(Object)("Clear Cache"));
_englishstrings.Put((Object)("clear_cache_desp"),(Object)("Clear application chached files."));
_englishstrings.Put((Object)("language"),(Object)("Language"));
_englishstrings.Put((Object)("about_us"),(Object)("About Us"));
_englishstrings.Put((Object)("version"),(Object)("Version"));
_englishstrings.Put((Object)("cancel_button_label"),(Object)("Cancel"));
_englishstrings.Put((Object)("clear_cache_q"),(Object)("Are you sure you want to clear app cache?"));
_englishstrings.Put((Object)("stop"),(Object)("Stop"));
_englishstrings.Put((Object)("auto_download_notif"),(Object)("AutoSave Statuses ON"));
// The trailing space lets the caller add a count directly, for example "Num. of saved statuses: "
// plus "3".
_englishstrings.Put((Object)("files_saved"),(Object)("Num. of saved statuses: "));
_englishstrings.Put((Object)("new_version"),(Object)("NEW VERSION"));
_englishstrings.Put((Object)("new_version_text"),(Object)("The new version of the app has been released"));
_englishstrings.Put((Object)("click_to_get"),(Object)("Touch to get"));
// The {SMALL} and {RED} tokens come in pairs and stay in the text as written; _translate returns
// them unchanged for whatever code displays the text.
_englishstrings.Put((Object)("about_text_designer"),(Object)("{SMALL}Designed by {RED}Sample Author{RED}{SMALL}"));
_englishstrings.Put((Object)("about_text_channel"),(Object)("{SMALL}Join our channel to receive information about the app updates or upgr"+"ade your Google Play services app.{SMALL}"));
_englishstrings.Put((Object)("about_channel"),(Object)("{SMALL}Telegram Channel: https://telegram.me/example_channel{SMALL}"));
_englishstrings.Put((Object)("about_site"),(Object)("{SMALL}Website: https://app.example{SMALL}"));
_englishstrings.Put((Object)("about_instagram"),(Object)("{SMALL}Instagram: https://instagram.com/example_channel{SMALL}"));
_englishstrings.Put((Object)("rate_desp"),(Object)("Please send us your review :)"));
return "";
}

 //Set Persian(Farsi) texts
public String  _initialize_persian() throws Exception{
_persianstrings.Put((Object)("AppName"),(Object)("ذخیره وضعیت واتس اپ"));
_persianstrings.Put((Object)("no_status_selected"),(Object)("وضعیتی انتخاب نشده است"));
_persianstrings.Put((Object)("status_saved"),(Object)("وضعیت های انتخاب شده ذخیره شدند"));
_persianstrings.Put((Object)("close"),(Object)("بستن"));
_persianstrings.Put((Object)("ok"),(Object)("باشه"));
_persianstrings.Put((Object)("yes"),(Object)("بله"));
_persianstrings.Put((Object)("delete"),(Object)("حذف"));
_persianstrings.Put((Object)("error_occurred"),(Object)("خطایی رخ داد"));
_persianstrings.Put((Object)("share_with"),(Object)("ارسال با"));
_persianstrings.Put((Object)("share_video"),(Object)("ارسال ویدیو"));
_persianstrings.Put((Object)("share_photo"),(Object)("ارسال عکس"));
_persianstrings.Put((Object)("delete_video"),(Object)("حذف ویدیو"));
_persianstrings.Put((Object)("delete_photo"),(Object)("حذف عکس"));
_persianstrings.Put((Object)("repost"),(Object)("ارسال مجدد"));
_persianstrings.Put((Object)("photo_not_found"),(Object)("عکس یافت نشد"));
_persianstrings.Put((Object)("video_not_found"),(Object)("ویدیو یافت نشد"));
_persianstrings.Put((Object)("noapp_share_video"),(Object)("برنامه ای برای ارسال ویدیو یافت نشد"));
_persianstrings.Put((Object)("noapp_share_photo"),(Object)("برنامه ای برای ارسال عکس یافت نشد"));
_persianstrings.Put((Object)("delete_video_q"),(Object)("آیا می خواهید این ویدیو را حذف کنید؟"));
_persianstrings.Put((Object)("delete_photo_q"),(Object)("آیا می خواهید این عکس را حذف کنید؟"));
_persianstrings.Put((Object)("no_saved_number"),(Object)("شماره ذخیره شده ای ندارید."));
_persianstrings.Put((Object)("confirm_exit"),(Object)("برای خروج دوباره کلید برگشت را بزنید"));
_persianstrings.Put((Object)("whatsapp_not_installed"),(Object)("برنامه واتس اپ بر روی دستگاه شما نصب نیست."));
_persianstrings.Put((Object)("install_app"),(Object)("نصب برنامه"));
_persianstrings.Put((Object)("dont_ask_again"),(Object)("دوباره نپرس"));
_persianstrings.Put((Object)("storage_permission"),(Object)("برای اجرای برنامه باید دسترسی حافظه تلفن را فعال کنید."));
_persianstrings.Put((Object)("activate"),(Object)("فعال کردن"));
// The sample number is written in Persian digits here, while the English entry uses ASCII digits.
_persianstrings.Put((Object)("enter_number_like"),(Object)("شماره تماس را به صورت ۹۸۹۱۲۳۴۵۶۷۸۹ وارد کنید"));
_persianstrings.Put((Object)("checkbox_help"),(Object)("با لمس مربع روی هر وضعیت آن وضعیت را انتخاب کنید."));
_persianstrings.Put((Object)("status_help"),(Object)("با لمس وضعیت می توانید آن را مشاهده کنید."));
_persianstrings.Put((Object)("save_help"),(Object)("برای ذخیره وضعیت های انتخاب شده این گزینه را انتخاب کنید."));
_persianstrings.Put((Object)("pay_failed"),(Object)("پرداخت انجام نشد!"));
_persianstrings.Put((Object)("pay_success"),(Object)("از حمایت شما متشکریم \ud83d\ude0a"));
_persianstrings.Put((Object)("connecting_store"),(Object)("درحال اتصال به فروشگاه"));
_persianstrings.Put((Object)("bazaar_not_found"),(Object)("برنامه بازار یافت نشد."));
_persianstrings.Put((Object)("myket_not_found"),(Object)("برنامه مایکت یافت نشد."));
_persianstrings.Put((Object)("rate"),(Object)("امتیاز به برنامه"));
_persianstrings.Put((Object)("help"),(Object)("راهنما"));
_persianstrings.Put((Object)("support"),(Object)("حمایت از ما"));
_persianstrings.Put((Object)("settings"),(Object)("تنظیمات"));
_persianstrings.Put((Object)("toman_500"),(Object)("۵۰۰ تومان"));
_persianstrings.Put((Object)("toman_1000"),(Object)("۱۰۰۰ تومان"));
_persianstrings.Put((Object)("toman_2000"),(Object)("۲۰۰۰ تومان"));
_persianstrings.Put((Object)("start_chat"),(Object)("شروع مکالمه"));
_persianstrings.Put((Object)("auto_save"),(Object)("ذخیره خودکار"));
// The literal is split at compile time inside a word, the same way as the English entry above.
_persianstrings.Put((Object)("auto_save_desp"),(Object)(("در صورت فعال بودن، تصاویر و ویدیوهای وضعیت ها پس از مشاهده در واتس اپ، خ"+"ودکار ذخیره می شوند.")));
_persianstrings.Put((Object)("save_directory"),(Object)("محل ذخیره"));
_persianstrings.Put((Object)("save_directory_desp"),(Object)(("می توانید محل ذخیره تصاویر و ویدیوهای وضعیت ها را تغییر دهید.")));
_persianstrings.Put((Object)("clear_cache"),(Object)("پاک کردن حافظه پنهان"));
_persianstrings.Put((Object)("clear_cache_desp"),(Object)("پاک کردن حافظه پنهان (cache) برنامه"));
_persianstrings.Put((Object)("language"),(Object)("زبان برنامه"));
_persianstrings.Put((Object)("about_us"),(Object)("درباره ما"));
_persianstrings.Put((Object)("version"),(Object)("نسخه"));
_persianstrings.Put((Object)("cancel_button_label"),(Object)("انصراف"));
_persianstrings.Put((Object)("clear_cache_q"),(Object)("آیا برای پاک کردن حافظه پنهان اطمینان دارید؟"));
_persianstrings.Put((Object)("stop"),(Object)("توقف"));
_persianstrings.Put((Object)("auto_download_notif"),(Object)("ذخیره خودکار وضعیت ها فعال"));
// Like the English entry, it ends in a space so a count can be added directly.
_persianstrings.Put((Object)("files_saved"),(Object)("تعداد وضعیت ذخیره شده: "));
_persianstrings.Put((Object)("new_version"),(Object)("نسخه جدید"));
_persianstrings.Put((Object)("new_version_text"),(Object)("نسخه جدید برنامه منتشر شده است"));
_persianstrings.Put((Object)("click_to_get"),(Object)("برای دریافت لمس کنید"));
_persianstrings.Put((Object)("about_text_designer"),(Object)("{SMALL}طراحی توسط {RED}Sample Author{RED}{SMALL}"));
_persianstrings.Put((Object)("about_text_channel"),(Object)("{SMALL}جهت دریافت اطلاعات در مورد بروزرسانی برنامه به کانال تلگرام ما ب"+"پیوندید یا برنامه خدمات گوگل پلی را ارتقا دهید.{SMALL}"));
_persianstrings.Put((Object)("about_channel"),(Object)("{SMALL}کانال تلگرام: https://telegram.me/example_channel{SMALL}"));
_persianstrings.Put((Object)("about_site"),(Object)("{SMALL}سایت: https://app.example{SMALL}"));
_persianstrings.Put((Object)("about_instagram"),(Object)("{SMALL}اینستاگرام: https://instagram.com/example_channel{SMALL}"));
_persianstrings.Put((Object)("rate_desp"),(Object)("لطفا نظر خودتون رو برای ما ارسال کنید :)"));
return "";
}

/**
 * Records the sender in BA.senderHolder, then returns SubNotFound for every sub name, so no sub is
 * handled through this delegate.
 */
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

}
