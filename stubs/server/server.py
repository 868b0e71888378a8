#!/usr/bin/env python3
"""A small working replacement of the app's server, for runs and tests on this machine.

It answers every call the app makes (see the app's AddressApi, DataLoader and the load tasks) with
the JSON keys the app's reply classes read, keeping its state in memory, seeded from a JSON data
file beside this script: accounts and tokens, home configuration, lists, content and module pages,
API forms, products with skus, cart, orders, receivers, cities, comments, favourites, messages and
uploaded pictures. Python 3 standard library only.

    python3 stubs/server/server.py --port 8088 [--data stubs/server/data.json] [--home menu|html|module|webmode|phonegap|noaccount]
        [--push-port 8089] [--newest]

The app's server base is R.string.server_url (or the JVM/system property "server_url"). The three
fixed hosts the app names (picture upload, ImageShow.ashx, the share link) are answered too when
this server is the HTTP proxy of the run: java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8088.

Requests are "<path>/<Name>.aspx?<query>" (or a form body); replies have "StatusInfo" with
"Status" "1" (success) or "0" and a "Message" (bad input: unknown token, empty field, unknown id).
Strings in the data that start with "~/" are given out as URLs of this server. Stand-ins for what
has no server here: the phone log-in code is shown in the message of WsUserLoginSendPhoneCode, and
the payment service's notice "/pay/PayNotify.aspx?out_trade_no=<OrderNO>" marks a payment's
orders paid. Seed accounts: demo/demo123 (the buyer), seller/seller123, anna/anna123.
With --push-port it also serves the socket push of TuisongService (the app's "push_port" property):
each news item goes once to each device. /utility/Events.aspx lists what the app has reported.
"""
import argparse
import json
import os
import random
import re
import socket
import struct
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class Fail(Exception):
    """Bad input: answered as a failed StatusInfo with this message."""


def status(ok=True, message=""):
    return {"Status": "1" if ok else "0", "Message": message}


def ok(message="", **fields):
    return dict({"StatusInfo": status(True, message)}, **fields)


def price(amount):
    return {"Amount": "%.2f" % float(amount), "Currency": "\u00a5"}


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def png(width, height, seed):
    """A solid-colour PNG of width x height, its colour taken from seed."""
    r, g, b = (zlib.crc32(seed.encode()) >> s & 0xFF for s in (16, 8, 0))
    row = b"\x00" + bytes((r, g, b)) * width
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


class Store:
    """The server's state: the data file, changed in memory by the calls."""

    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            self.d = json.load(f)
        self.lock = threading.RLock()
        self.next_id = 100000
        self.codes = {}      # phone -> code sent
        self.pictures = {}   # picture id -> bytes
        self.events = []     # analytics and page views
        self.home = "menu"   # which home h_zidlist gives
        for key in ("cart", "favs"):
            self.d.setdefault(key, [])

    def keep_pictures(self, p):
        """Keeps the files of a request; their new picture ids."""
        ids = []
        for data in p.files.values():
            pid = str(self.new_id())
            self.pictures[pid] = data
            ids.append(pid)
        return ids

    def new_id(self):
        self.next_id += 1
        return self.next_id

    # ---- lookups ----
    def user(self, p, required=True):
        token = p.get("loginstr", "")
        for u in self.d["users"]:
            if token and u["Token"] == token:
                return u
        if required:
            raise Fail("Please log in first")
        return None

    def find(self, table, key, value, what):
        for row in self.d[table]:
            if str(row[key]) == str(value):
                return row
        raise Fail("Unknown %s: %s" % (what, value))

    def product(self, item_id):
        return self.find("products", "Id", item_id, "item")

    def shop(self, shop_id):
        return self.find("shops", "Id", shop_id, "shop")

    def sku(self, product, sku_id):
        if not product.get("Skus"):
            return None
        for s in product["Skus"]:
            if str(s["SkuId"]) == str(sku_id):
                return s
        raise Fail("Choose a specification of %s" % product["Title"])


def need(p, *names):
    """The named parameters, each non-empty, else a failure naming the first missing one."""
    values = []
    for n in names:
        v = p.get(n.lower(), "").strip()
        if v == "":
            raise Fail("%s must not be empty" % n)
        values.append(v)
    return values if len(values) > 1 else values[0]


class Blank(dict):
    """Parameters for a message template; a parameter not sent is empty."""
    def __missing__(self, key):
        return ""


def num(p, name, default=0):
    v = p.get(name.lower(), "")
    try:
        return int(v) if v.strip() != "" else default
    except ValueError:
        raise Fail("%s is not a number: %s" % (name, v))


def pages(rows, p, size_default=10):
    """One page of rows ("Page" from 1, "PageSize"; 0 = default) and its PageInfo."""
    size = num(p, "PageSize") or size_default
    page = max(num(p, "Page", 1), 1)
    total = max((len(rows) + size - 1) // size, 1)
    info = {"CurrentPage": page, "TotalPages": total, "PageSize": size, "TotalCounts": len(rows)}
    return rows[(page - 1) * size:page * size], info


def item(action_type, title, param="", **more):
    """An ActionItem."""
    return dict({"ActionType": action_type, "Title": title, "ActionParam": param}, **more)


# ---------------------------------------------------------------- accounts

def new_token():
    return "T%016x" % random.getrandbits(64)


def login_reply(S, u, message, password=""):
    """A LoginResult: the user's new login string; the password only for a generated account."""
    return ok(message, LoginString=u["Token"], UserName=u["UserName"], PassWord=password)


def add_user(S, name, password, phone=""):
    if any(u["UserName"] == name for u in S.d["users"]):
        raise Fail("The user name %s is taken" % name)
    u = {"Id": S.new_id(), "UserName": name, "PassWord": password, "Phone": phone, "Token": new_token(),
         "AvatarUrl": "~/utility/ImageShow.ashx?U=avatar", "IsWeshopUser": False}
    S.d["users"].append(u)
    return u


def h_userregauto(S, p):
    n = S.new_id()
    u = add_user(S, "user%d" % n, "%06d" % random.randrange(10 ** 6))
    return login_reply(S, u, "Account created", u["PassWord"])


def h_userreg(S, p):
    name, password = need(p, "UserName", "PassWord")
    u = add_user(S, name, password, p.get("userphone", ""))
    u["Email"] = p.get("useremail", "")
    S.events.append(("reg", name, "%s %s" % (u["Phone"], u["Email"])))
    return login_reply(S, u, "Registered")


def h_userlogin(S, p):
    name, password = need(p, "u", "p")
    for u in S.d["users"]:
        if u["UserName"] == name and u["PassWord"] == password:
            u["Token"] = new_token()
            return login_reply(S, u, "Logged in")
    raise Fail("Wrong user name or password")


def h_userpswedit(S, p):
    u = S.user(p)
    old, new = need(p, "OldPassWord", "NewPassWord")
    if old != u["PassWord"]:
        raise Fail("The current password is wrong")
    u["PassWord"] = new
    return ok("Password changed")


def h_usernameedit(S, p):
    u = S.user(p)
    password, name = need(p, "PassWord", "NewUserName")
    if password != u["PassWord"]:
        raise Fail("The password is wrong")
    if any(o["UserName"] == name and o is not u for o in S.d["users"]):
        raise Fail("The user name %s is taken" % name)
    u["UserName"] = name
    u["Token"] = new_token()
    return login_reply(S, u, "User name changed")


def h_wsuserloginsendphonecode(S, p):
    phone = need(p, "phone")
    if not re.fullmatch(r"1\d{10}", phone):
        raise Fail("Not a mobile number: %s" % phone)
    S.codes.setdefault(phone, "%06d" % random.randrange(10 ** 6))     # sent again: the same code
    return ok("Code %s sent to %s" % (S.codes[phone], phone))


def weshop_user(u):
    return ok("Welcome, %s" % u["UserName"], IsWeshopUser=u["IsWeshopUser"], SnsLoginWeibo="1", SnsLoginQQT="1")


def h_wsuserloginbyphone(S, p):
    phone, code = need(p, "phone", "code")
    if S.codes.get(phone) != code:
        raise Fail("Wrong code")
    del S.codes[phone]
    u = S.user(p)
    u["Phone"], u["IsWeshopUser"] = phone, True
    return weshop_user(u)


def h_wsuserlogincheck(S, p):
    return weshop_user(S.user(p))


# ---------------------------------------------------------------- app, notices, push, statistics

def h_zidlist(S, p):
    """The start configuration: the menu home, or with --home one of the data's other homes."""
    config = dict(S.d["config"], **S.d["homes"].get(S.home, {}))
    if "ModulePage" in config:
        config["ModulePage"] = S.d["modulePages"][config["ModulePage"]]
    return dict(ok(), **config)


def h_notify(S, p):
    last = num(p, "LastID")
    rows = [n for n in S.d["notices"] if n["NotifyID"] > last]
    rows, info = pages(rows, p, 1)
    return ok(PageInfo=info, NewLastID=max([n["NotifyID"] for n in S.d["notices"]] + [0]), Items=rows)


def h_update(S, p):
    if S.newest:
        raise Fail("You have the newest version")
    return ok(**S.d["update"])


def h_newcheck(S, p):
    last = num(p, "LastID")
    rows = [n for n in S.d["news"] if n["Id"] > last]
    if not rows:
        return ok(NewLastID=str(last), NewCount=0)
    n = rows[-1]
    return ok(NewLastID=str(n["Id"]), NewCount=len(rows), NewContent=n["Text"], ZhuiType=n["ZhuiType"], ZhuiID=n["ZhuiID"])


def h_bind(S, p):
    S.events.append(("bind", need(p, "TOKEN"), p.get("devid", "")))
    return ok()


def h_stat(S, p):
    S.events.append(("stat", need(p, "Event"), p.get("page", "")))
    return ok()


def h_pageview(S, p):
    S.events.append(("pageview", need(p, "URL"), p.get("type", "0")))
    return ok()


def h_events(S, p):
    """What the app has reported (push binds, statistics, page views, registrations), oldest first, for checks."""
    return ok(Items=[{"Kind": k, "Value": v, "Extra": x} for k, v, x in S.events])


PUSH_HEAD = ">bhhh32sih"    # hand, version, cmdId, randomId, token, time, length: 45 bytes


def serve_push(S, port):
    """The socket push port (PushType "socket"; the packets are described at the top of
    stubs/cn/zhui/push/TuisongService.java): a touch is answered without a redirect, a keepalive
    announces the news items the device (by its token) has not got yet, and a get answers one of
    them as a NewContentInfo."""
    listener = socket.create_server(("127.0.0.1", port))
    address = bytes([127, 0, 0, 1]) + struct.pack(">H", port)
    got = {}    # token -> ids of the news items sent to it

    def packet(cmd, rid, payload):
        return struct.pack(PUSH_HEAD, 2, 1, cmd, rid, b"0" * 32, int(time.time()), len(payload)) + payload

    def client(conn):
        with conn, conn.makefile("rb") as f:
            while True:
                head = f.read(45)
                if len(head) < 45:
                    return
                _, _, cmd, rid, token, _, length = struct.unpack(PUSH_HEAD, head)
                f.read(length)
                with S.lock:
                    sent = got.setdefault(token, set())
                    waiting = {n["Id"]: n for n in S.d["news"] if n["Id"] not in sent}
                    if cmd == 1:
                        reply = packet(1, 0, b"\x00" + address + b"\x00")
                    elif cmd == 2:
                        reply = packet(2, 0, b"\x00" + address + struct.pack(">b", len(waiting))
                                       + b"".join(struct.pack(">i", i) for i in waiting))
                    elif cmd == 4 and rid in waiting:
                        n = waiting[rid]
                        sent.add(rid)
                        reply = packet(4, rid, json.dumps({"NewLastID": n["Id"], "NewContent": n["Text"],
                                                           "ZhuiType": n["ZhuiType"], "ZhuiID": n["ZhuiID"]}).encode())
                    else:
                        continue
                conn.sendall(reply)

    def accept():
        while True:
            threading.Thread(target=client, args=(listener.accept()[0],), daemon=True).start()

    threading.Thread(target=accept, daemon=True).start()


# ---------------------------------------------------------------- lists, pages, forms

def h_list(S, p):
    source = need(p, "SourceID")
    lst = S.d["lists"].get(source)
    if lst is None:
        for parent in S.d["lists"].values():     # a section of a list
            for sec in parent.get("FullSections", []):
                if sec["Id"] == source:
                    lst = dict(parent, Items=[i for i in parent["Items"] if i.get("Section") == source] or parent["Items"])
        if lst is None:
            raise Fail("Unknown list: %s" % source)
    if "Members" in lst and S.user(p, False) is None:     # a members' list offers others its "Members" actions
        return {"StatusInfo": dict(status(False, "Sign in to see the %s" % lst["Title"].lower()), ActionItems=lst["Members"])}
    rows = lst["Items"]
    order = p.get("order", "")                   # a label's sort: by a row's key, "-Key" the other way
    if order:
        rows = sorted(rows, key=lambda r: str(r.get(order.lstrip("-"), "")), reverse=order.startswith("-"))
    if p.get("keyword"):                         # a search: the rows whose title holds the word
        rows = [r for r in rows if p["keyword"].lower() in r.get("Title", "").lower()]
    if num(p, "Page", 1) == 0:                  # shake: one item at random
        rows, info = [random.choice(rows)], {"CurrentPage": 1, "TotalPages": 1}
    else:        # a list pages by its own size, whatever page size the app asks for
        rows, info = pages(rows, {"page": p.get("page", "1")}, lst.get("PageSize", 10))
    reply = {k: v for k, v in lst.items() if k not in ("Items", "PageSize", "Members")}
    return ok(PageInfo=info, Items=rows, Url=source, **reply)


def feed_page(S, post_id, tab, p):
    """One page of a post's comments (tab 1) or forwards (tab 2), and the action of the next page."""
    post = S.d["posts"].get(post_id)
    if post is None:
        raise Fail("Unknown post: %s" % post_id)
    rows, info = pages(post["Comments" if tab == 1 else "Forwards"], p, 2)
    reply = {"StatusInfo": status(), "PageInfo": info, "Items": rows}
    if info["CurrentPage"] < info["TotalPages"]:
        reply["NextActionItem"] = item(2, "More", "&SourceID=%s" % post_id)
    return reply


def h_feed(S, p):
    return feed_page(S, need(p, "SourceID"), num(p, "Tab", 1), p)


def h_html(S, p):
    """A content page, by SourceID or else by ActionID ("a801"). A goods or person page gives its
    data as JSON in Html; a post page is built from the post with its first comments and forwards."""
    source = p.get("sourceid", "")
    key = source if source in S.d["pages"] or source in S.d["posts"] else "a" + p.get("actionid", "")
    if key in S.d["posts"]:
        post = S.d["posts"][key]
        first = {"page": "1"}
        detail = {"Feed": post["Feed"], "Comments": feed_page(S, key, 1, first), "Forwards": feed_page(S, key, 2, first),
                  "ReportAction": post["ReportAction"], "ShareAction": post["ShareAction"]}
        return ok(Title=post["Title"], Html=json.dumps(detail, ensure_ascii=False))
    page = S.d["pages"].get(key)
    if page is None:
        raise Fail("Unknown page: %s" % (source or key))
    page = dict(page)
    if "Detail" in page:
        page["Html"] = json.dumps(page.pop("Detail"), ensure_ascii=False)
    elif p.get("nooptimize", "0") != "1":       # optimized: pictures sized to the width asked for
        page["Html"] = re.sub(r'(ImageShow\.ashx\?[^"]*)', r"\1&W=" + p.get("picwidth", "280"), page["Html"])
    return ok(**page)


def h_modulepage(S, p):
    page = S.d["modulePages"].get(need(p, "ModulePageID"))
    if page is None:
        raise Fail("Unknown module page: %s" % p["modulepageid"])
    return ok(**page)


def h_actionitem(S, p):
    found = S.find("actionItems", "AIID", need(p, "AIID"), "action item")
    return ok(ActionItem={k: v for k, v in found.items() if k != "AIID"})


def h_share2actionitem(S, p):
    return h_actionitem(S, p)


def h_actiongroup(S, p):
    gid = need(p, "GroupID")
    for g in S.d["actionGroups"]:
        if str(g["Id"]) == gid:
            return ok(**g)
    raise Fail("Unknown group: %s" % gid)


def form_of(S, p):
    key = "%s-%s" % (p.get("zid", "0"), p.get("actionid", "0"))
    form = S.d["forms"].get(key)
    if form is None:
        raise Fail("Unknown form: %s" % key)
    return form


def h_form(S, p):
    return ok(**form_of(S, p))


def h_share2aiidnew(S, p):
    """The share form for an item: a text post (the form 0-702) holding the item's description."""
    title, kind = need(p, "title", "sharetype")
    names = {"1": "WeChat", "2": "WeChat moments", "3": "Sina Weibo", "4": "Tencent Weibo"}
    if kind not in names:
        raise Fail("Unknown share type: %s" % kind)
    form = S.d["forms"]["0-702"]
    text = (p.get("description", "") + " " + title).strip()
    fields = [dict(form["Actions"][0], Value=text)]
    if p.get("imgurl"):
        fields.append({"Key": "Picture", "Title": "", "Type": 8, "SourceID": p["imgurl"]})
    return ok(Title="%s: %s" % (names[kind], form["Title"]), Mode=form["Mode"], Actions=fields,
              ActionItems=form["ActionItems"])


def h_result(S, p):
    """A server action (action type 4), often a form sent: the form's required fields are checked
    and the entry kept; the reply is the action's message and the items it offers."""
    key = "%s-%s" % (p.get("zid", "0"), p.get("actionid", "0"))
    form = S.d["forms"].get(key)
    if form is not None:
        for f in form["Actions"]:
            if f.get("Required") and not p.get(f["Key"].lower(), "").strip() and f["Key"].lower() not in p.files:
                raise Fail("%s must not be empty" % f["Title"])
    result = S.d["actionResults"].get(key)
    if result is None:
        raise Fail("Unknown action: %s" % key)
    pictures = S.keep_pictures(p)
    S.d.setdefault("submissions", []).append({"Action": key, "Time": now(), "Fields": dict(p), "Pictures": pictures})
    # the message may name what was sent: "{name}" a parameter (lower-case), "{files}" how many files
    return ok(result["Message"].format_map(Blank(p, files=len(pictures))), ActionItems=result.get("ActionItems", []))


def h_catalog(S, p):
    cat = S.d["catalogs"].get(need(p, "CataLogID"), {})
    return ok(Items=cat.get(p.get("catavalue", ""), []))


def h_picupload(S, p):
    ids = S.keep_pictures(p)
    if not ids:
        raise Fail("No picture sent")
    return ok(PicIds=ids)


# ---------------------------------------------------------------- products, favourites, comments

def likers(S, prod):
    return [{"UserId": u["Id"], "AvatarUrl": u["AvatarUrl"]} for u in S.d["users"]
            if [u["Id"], prod["Id"]] in S.d["favs"]]


def comment_row(S, c, me):
    u = S.find("users", "Id", c["AuthorId"], "user")
    return {"CommentId": c["Id"], "AuthorId": u["Id"], "UserName": u["UserName"], "UserType": c.get("UserType", 0),
            "AvatarUrl": u["AvatarUrl"], "Content": c["Content"], "Date": c["Date"],
            "Deletable": me is not None and me["Id"] == u["Id"]}


def h_wsitemdetails(S, p):
    prod = S.product(need(p, "itemId"))
    shop = S.shop(prod["ShopId"])
    me = S.user(p, False)
    likes = likers(S, prod)
    skus = prod.get("Skus", [])
    values = list(dict.fromkeys(s["Name"] for s in skus))
    subs = list(dict.fromkeys(s.get("SubName", "") for s in skus if s.get("SubName")))
    combos = []                               # one per pair, value major; null: not on sale
    for v in values:
        for sv in subs or [""]:
            s = next((s for s in skus if s["Name"] == v and s.get("SubName", "") == sv), None)
            combos.append({"SkuId": s["SkuId"], "Price": s["Price"], "Storage": s["Storage"]} if s else None)
    comments = [c for c in S.d["comments"] if c["ItemId"] == prod["Id"]]
    info = {"Id": prod["Id"], "GroupId": prod["ShopId"], "Name": prod["Title"], "Notice": prod.get("Notice", ""),
            "Source": shop["Name"], "Pictures": prod["Pictures"], "Price": price(prod["Price"]),
            "OriginalPrice": price(prod["OriginalPrice"]),
            "Freight": {"Type": 1, "Text": "Freight", "Fee": price(prod["Freight"])},
            "Liked": me is not None and [me["Id"], prod["Id"]] in S.d["favs"], "LikeCount": len(likes),
            "Likers": likes, "Storage": sum(s["Storage"] for s in skus) if skus else prod["Storage"],
            "HasSku": bool(skus), "HasSubSku": bool(subs), "SkuTypes": [prod["SkuType"]] if skus else [],
            "SkuValues": values, "SubSkuValues": subs, "Combinations": combos}
    return ok(Title=prod["Title"], ItemInfo=info,
              OwnerShop={"Id": shop["Id"], "Name": shop["Name"], "Comment": shop["Comment"], "Picture": shop["Logo"],
                         "JoinInSale": True, "From": shop["From"], "DetailLink": shop["Link"],
                         "GroupAction": item(240, "Message the seller", "&toUID=%d&ItemId=%d" % (shop["OwnerId"], prod["Id"]))},
              ItemDetails={"Html": prod["Html"], "Pictures": [{"Url": u, "W": 640, "H": 640}
                                                               for u in prod.get("DetailPictures", prod["Pictures"])]},
              Properties=prod["Properties"], DiscountList=prod.get("Discounts", []),
              Comment={"Comments": [comment_row(S, c, me) for c in comments[::-1][:3]],
                       "MoreAction": item(220, "All comments", "&x=%d&y=%d" % (prod["Id"], shop["Id"]))},
              RelatedItems=[{"Picture": r["Pictures"][0], "Price": price(r["Price"]),
                             "Url": item(202, r["Title"], SourceID=str(r["Id"]))}
                            for r in S.d["products"] if r["Id"] != prod["Id"]][:3],
              BuyActionItem=item(230, "Buy now", "?ItemID=%d&SkuID=0&BuyCount=1" % prod["Id"]))


def h_wsuserfavadd(S, p, add=True):
    u = S.user(p)
    prod = S.product(need(p, "ItemId"))
    pair = [u["Id"], prod["Id"]]
    if add and pair not in S.d["favs"]:
        S.d["favs"].append(pair)
    if not add:
        if pair not in S.d["favs"]:
            raise Fail("%s is not among your favourites" % prod["Title"])
        S.d["favs"].remove(pair)
    return ok("Added to favourites" if add else "Removed from favourites", User={"UserId": u["Id"], "AvatarUrl": u["AvatarUrl"]})


def h_wsuserfavdel(S, p):
    return h_wsuserfavadd(S, p, False)


def h_wscommentlist(S, p):
    me = S.user(p, False)
    item_id = num(p, "ItemId") or num(p, "x")
    rows = [c for c in S.d["comments"] if c["ItemId"] == item_id] if item_id else list(S.d["comments"])
    rows, info = pages(list(reversed(rows)), p, 20)
    return ok(Title="Comments", Comments=[comment_row(S, c, me) for c in rows], PageInfo=info)


def h_wscommentadd(S, p):
    u = S.user(p)
    text = need(p, "Content")
    prod = S.product(need(p, "ProductId"))
    c = {"Id": S.new_id(), "ItemId": prod["Id"], "AuthorId": u["Id"], "Content": text, "Date": now(),
         "ParentId": num(p, "ParentId")}
    S.d["comments"].append(c)
    return ok("Comment posted", Comment=comment_row(S, c, u))


def h_wscommentdel(S, p):
    u = S.user(p)
    c = S.find("comments", "Id", need(p, "CommentId"), "comment")
    if c["AuthorId"] != u["Id"]:
        raise Fail("Only the author may delete a comment")
    S.d["comments"].remove(c)
    return ok("Comment deleted")


# ---------------------------------------------------------------- cart

def cart_of(S, u):
    return [c for c in S.d["cart"] if c["UserId"] == u["Id"]]


def h_wsshopcartadd(S, p):
    u = S.user(p)
    prod = S.product(need(p, "ItemID"))
    sku = S.sku(prod, p.get("skuid", "0"))
    count = num(p, "Num")
    if count <= 0:
        raise Fail("The quantity must be more than 0")
    stock = sku["Storage"] if sku else prod["Storage"]
    for c in cart_of(S, u):
        if c["ItemId"] == prod["Id"] and c["SkuId"] == (sku["SkuId"] if sku else 0):
            if c["Count"] + count > stock:
                raise Fail("Only %d in stock" % stock)
            c["Count"] += count
            break
    else:
        if count > stock:
            raise Fail("Only %d in stock" % stock)
        S.d["cart"].append({"CartId": S.new_id(), "UserId": u["Id"], "ItemId": prod["Id"],
                            "SkuId": sku["SkuId"] if sku else 0, "Count": count})
    return ok("Added to the cart", CartCount=sum(c["Count"] for c in cart_of(S, u)))


def h_wsshopcartlistsimple(S, p):
    u = S.user(p, False)
    return ok(Count=sum(c["Count"] for c in cart_of(S, u)) if u else 0)


def cart_line(S, c):
    prod = S.product(c["ItemId"])
    sku = S.sku(prod, c["SkuId"]) if c["SkuId"] else None
    return prod, sku, (sku["Price"] if sku else prod["Price"]), (sku["Storage"] if sku else prod["Storage"])


def h_wsshopcartlist(S, p):
    u = S.user(p)
    shops = []
    for c in cart_of(S, u):
        prod, sku, amount, stock = cart_line(S, c)
        shop = S.shop(prod["ShopId"])
        group = next((g for g in shops if g["ShopId"] == shop["Id"]), None)
        if group is None:
            group = {"ShopId": shop["Id"], "ShopName": shop["Name"], "Items": []}
            shops.append(group)
        group["Items"].append({"CartId": c["CartId"], "ShopId": shop["Id"], "ShopName": shop["Name"], "Title": prod["Title"],
                               "Spec": sku_name(sku), "ImageUrl": prod["Pictures"][0], "Price": price(amount),
                               "Quantity": c["Count"], "Stock": stock,
                               "ActionItem": item(202, prod["Title"], SourceID=str(prod["Id"]))})
    return ok(Title="Cart", Shops=shops)


def sku_name(sku):
    return " ".join(x for x in (sku["Name"], sku.get("SubName", "")) if x) if sku else ""


def my_cart_line(S, u, cart_id):
    for c in cart_of(S, u):
        if str(c["CartId"]) == str(cart_id):
            return c
    raise Fail("Unknown cart entry: %s" % cart_id)


def h_wsshopcarteditnum(S, p):
    u = S.user(p)
    c = my_cart_line(S, u, need(p, "cartid"))
    count = num(p, "Num")
    stock = cart_line(S, c)[3]
    if count <= 0:
        raise Fail("The quantity must be more than 0")
    if count > stock:
        raise Fail("Only %d in stock" % stock)
    c["Count"] = count
    return ok("Quantity changed")


def h_wsshopcartdel(S, p):
    u = S.user(p)
    S.d["cart"].remove(my_cart_line(S, u, need(p, "cartid")))
    return ok("Removed from the cart")


# ---------------------------------------------------------------- receivers and cities

def city_name(S, cid):
    for c in S.d["cities"]:
        if c[0] == cid:
            return c[2]
    return ""


def receiver_row(S, r):
    full = " ".join([city_name(S, r["ProvinceId"]), city_name(S, r["CityId"]), city_name(S, r["DistrictId"]),
                     r["Address"]])
    return dict({k: v for k, v in r.items() if k != "UserId"}, FullAddress=full,
                DefaultAddressText="Default" if r["IsDefault"] else "")


def receivers_of(S, u):
    return [r for r in S.d["receivers"] if r["UserId"] == u["Id"]]


def set_default(S, u, r):
    for o in receivers_of(S, u):
        o["IsDefault"] = o is r


def receiver_fields(S, p):
    province, city, district = (num(p, k) for k in ("Province", "City", "District"))
    for cid, level in ((province, 1), (city, 2), (district, 3)):
        if not any(c[0] == cid and c[3] == level for c in S.d["cities"]):
            raise Fail("Choose the province, city and district")
    address, name, mobile, post = need(p, "address", "receiverName", "mobileNumber", "postCode")
    return {"ProvinceId": province, "CityId": city, "DistrictId": district, "Address": address, "ReceiverName": name,
            "MobileNumber": mobile, "PostCode": post, "AreaCode": p.get("areacode", ""),
            "PhoneNumber": p.get("phonenumber", ""), "PhoneExt": p.get("phoneext", "")}


def h_wsreceiveradd(S, p):
    u = S.user(p)
    r = dict(receiver_fields(S, p), Id=S.new_id(), UserId=u["Id"], IsDefault=False)
    S.d["receivers"].append(r)
    if p.get("isdefault") == "true" or len(receivers_of(S, u)) == 1:
        set_default(S, u, r)
    return ok("Address saved", Id=r["Id"])


def my_receiver(S, u, rid):
    r = S.find("receivers", "Id", rid, "receiver")
    if r["UserId"] != u["Id"]:
        raise Fail("Unknown receiver: %s" % rid)
    return r


def h_wsreceiveredit(S, p):
    u = S.user(p)
    r = my_receiver(S, u, need(p, "ReceiverId"))
    r.update(receiver_fields(S, p))
    if p.get("isdefault") == "true":
        set_default(S, u, r)
    return ok("Address saved")


def h_wsreceiverdefault(S, p):
    u = S.user(p)
    set_default(S, u, my_receiver(S, u, need(p, "ReceiverId")))
    return ok("Default address set")


def h_wsreceiverlist(S, p):
    u = S.user(p)
    return ok(Addresses=[receiver_row(S, r) for r in receivers_of(S, u)])


def h_wscitylist(S, p):
    parent = num(p, "ParentId", 1)
    rows = [{"CityId": c[0], "Name": c[2]} for c in S.d["cities"] if c[1] == parent]
    if not rows:
        raise Fail("No cities under %d" % parent)
    return ok(Title=city_name(S, parent), Cities=rows)


# ---------------------------------------------------------------- orders

STATES = {"unpaid": "Awaiting payment", "paid": "Paid, awaiting shipping", "shipped": "Shipped",
          "finished": "Finished", "closed": "Closed", "dispute": "In dispute"}


def order_total(S, o):
    return sum(float(line["Price"]) * line["Count"] for line in o["Lines"]) + float(o["Freight"])


def order_actions(S, o):
    oid, owner = o["Id"], S.shop(o["ShopId"])["OwnerId"]
    a = {"unpaid": [item(231, "Pay", "&TID=%d&toUID=%d" % (oid, owner)), item(235, "Close", "&OID=%d" % oid)],
         "paid": [item(237, "Remind to ship", "&OID=%d" % oid), item(244, "Complain", "&OID=%d" % oid)],
         "shipped": [item(234, "Confirm and evaluate", "&OID=%d" % oid), item(233, "Logistics", "&OID=%d" % oid)],
         "finished": [item(240, "Message the seller", "&toUID=%d&ItemId=0" % owner)],
         "dispute": [item(245, "Add to the complaint", "&OID=%d" % oid)]}
    return a.get(o["State"], [])


def order_rows(S, o):
    return [{"Goods": l["Title"], "ItemId": str(l["ItemId"]), "OrderId": str(o["Id"]), "Description": l["Title"],
             "SkuName": l["SkuName"], "StatusName": STATES[o["State"]], "ImageUrl": l["ImageUrl"], "Count": l["Count"],
             "Price": price(l["Price"]), "Actions": [],
             "DetailAction": item(202, l["Title"], SourceID=str(l["ItemId"]))} for l in o["Lines"]]


def my_order(S, u, p):
    oid = p.get("oid") or p.get("tid") or need(p, "OID")
    o = S.find("orders", "Id", oid, "order")
    if o["UserId"] != u["Id"]:
        raise Fail("Unknown order: %s" % oid)
    return o


def h_wsorderlist(S, p):
    u = S.user(p)
    rows = [o for o in reversed(S.d["orders"]) if o["UserId"] == u["Id"]]
    rows, info = pages(rows, p, 20)
    owner = lambda o: S.shop(o["ShopId"])["OwnerId"]
    return ok(Title="My orders", PageInfo=info, OrderList=[
        {"OrderId": o["Id"], "ShopName": S.shop(o["ShopId"])["Name"], "StatusText": STATES[o["State"]],
         "Price": price(order_total(S, o)), "Rows": order_rows(S, o), "Actions": order_actions(S, o),
         "ToUid": str(owner(o)), "ItemAction": item(238, "Order details", "&OID=%d" % o["Id"])} for o in rows])


def h_wsorderdetails(S, p):
    u = S.user(p)
    o = my_order(S, u, p)
    r = next((r for r in S.d["receivers"] if r["Id"] == o["ReceiverId"]), None)
    # the first action is the page's main button; a goods row may be complained about; the seller can be messaged
    actions = [dict(a, Primary=(i == 0 and a["ActionType"] != 240)) for i, a in enumerate(order_actions(S, o))]
    owner = S.shop(o["ShopId"])["OwnerId"]
    if all(a["ActionType"] != 240 for a in actions):
        actions.append(item(240, "Message the seller", "&toUID=%d&ItemId=0" % owner))
    rows = order_rows(S, o)
    for row in rows:
        if o["State"] in ("paid", "shipped"):
            row["Actions"] = [item(244, "Complain", "&OID=%d&ItemId=%s" % (o["Id"], row["ItemId"]))]
    return ok(Title="Order %d" % o["Id"], StatusName=STATES[o["State"]], Freight="%.2f" % float(o["Freight"]),
              RealPay=price(order_total(S, o)), Actions=actions, InfoRows=rows,
              OrderInfo={"OrderNumber": str(o["Id"]), "CreateTime": o["Created"]},
              Receiver=receiver_row(S, r) if r else {})


def change_state(S, p, allowed, new, message):
    u = S.user(p)
    o = my_order(S, u, p)
    if o["State"] not in allowed:
        raise Fail("Order %d is %s" % (o["Id"], STATES[o["State"]].lower()))
    o["State"] = new
    return o, ok(message)


def h_wsorderclose(S, p):
    return change_state(S, p, ("unpaid",), "closed", "Order closed")[1]


def h_wsordernotifysendgoods(S, p):
    o, reply = change_state(S, p, ("paid",), "paid", "The seller has been reminded")
    o["Reminded"] = now()
    return reply


def h_wsorderargue(S, p):
    text = need(p, "msg")
    o, reply = change_state(S, p, ("paid", "shipped", "dispute"), "dispute", "Complaint sent")
    o.setdefault("Complaints", []).append(text)
    return reply


def h_wsorderfinish(S, p):
    text = p.get("msg", "").strip()
    pics = [x for x in p.get("picids", "").split(",") if x]
    if not text and not pics:
        raise Fail("Write an evaluation or add a picture")
    o, reply = change_state(S, p, ("shipped",), "finished", "Thank you for your evaluation")
    for line in o["Lines"]:
        S.d["comments"].append({"Id": S.new_id(), "ItemId": line["ItemId"], "AuthorId": o["UserId"], "Content": text,
                                "Date": now(), "PicIds": pics})
    return reply


def h_wslogisticinfo(S, p):
    u = S.user(p)
    o = my_order(S, u, p)
    if "Logistics" not in o:
        raise Fail("Order %d has not been shipped" % o["Id"])
    lg = o["Logistics"]
    def when(t):        # "D-1 18:00:00": a time of the day before today
        m = re.fullmatch(r"D-(\d+) (.*)", t)
        return time.strftime("%Y-%m-%d ", time.localtime(time.time() - 86400 * int(m.group(1)))) + m.group(2) if m else t
    entries = sorted(([when(t), text] for t, text in lg["Entries"]), reverse=True)     # newest first
    return ok(Title="Logistics", Info={"Company": lg["Company"], "Number": lg["Number"],
                                       "Entries": [{"DateTime": t, "Info": text} for t, text in entries]})


def confirm_receivers(S, u):
    rows = [receiver_row(S, r) for r in receivers_of(S, u)]
    return sorted(rows, key=lambda r: not r["IsDefault"])


def new_identity(S, u):
    token = "O%d" % S.new_id()
    u.setdefault("Identities", []).append(token)
    return token


def use_identity(S, u, p):
    token = need(p, "OrderIdentity")
    if token not in u.get("Identities", []):
        raise Fail("This order has already been submitted")
    u["Identities"].remove(token)


def h_wsordercartconfirm(S, p):
    u = S.user(p)
    ids = [x for x in need(p, "CartID").split(",") if x]
    groups = []
    for cid in ids:
        c = my_cart_line(S, u, cid)
        prod, sku, amount, stock = cart_line(S, c)
        shop = S.shop(prod["ShopId"])
        g = next((g for g in groups if g["SellerId"] == shop["Id"]), None)
        if g is None:
            g = {"SellerId": shop["Id"], "SellerName": shop["Name"], "Goods": [],
                 "Discount": {"DiscountItems": [], "DiscountPrice": price(0), "FreeShipping": False},
                 "Shipping": {"Type": 1, "Text": "Express", "Fee": price(0), "DeliverTo": "express"}}
            groups.append(g)
        g["Goods"].append({"GoodsId": c["CartId"], "SellerId": shop["Id"], "Title": prod["Title"],
                           "SkuFullName": sku_name(sku), "Price": price(amount), "Quantity": c["Count"],
                           "PayType": 1, "PayTypeName": "Online", "ShippingType": 1, "ShippingTypeName": "Express"})
        fee = max(float(g["Shipping"]["Fee"]["Amount"]), float(prod["Freight"]))
        g["Shipping"]["Fee"] = price(fee)
    return ok(Title="Confirm the order", Addresses=confirm_receivers(S, u), ShopItems=groups, PayText="Pay online",
              ShowProtect=True, Action=item(10, "Buyer protection", SourceID="~/content/protect.html"),
              OrderIdentity=new_identity(S, u))


def new_order(S, u, shop_id, receiver_id, lines, comment, freight):
    o = {"Id": S.new_id(), "UserId": u["Id"], "ShopId": shop_id, "State": "unpaid", "ReceiverId": receiver_id,
         "Lines": lines, "Comment": comment, "Freight": "%.2f" % freight, "Created": now()}
    S.d["orders"].append(o)
    return o


def take_stock(S, prod, sku, count):
    holder = sku if sku else prod
    if count > holder["Storage"]:
        raise Fail("Only %d of %s in stock" % (holder["Storage"], prod["Title"]))
    holder["Storage"] -= count


def line_of(prod, sku, amount, count):
    return {"ItemId": prod["Id"], "SkuId": sku["SkuId"] if sku else 0, "Title": prod["Title"], "SkuName": sku_name(sku),
            "Price": amount, "Count": count, "ImageUrl": prod["Pictures"][0]}


def h_wsordercartsubmit(S, p):
    u = S.user(p)
    receiver = my_receiver(S, u, need(p, "ReceiverId"))
    ids = [x for x in need(p, "CartID").split(",") if x]
    use_identity(S, u, p)
    by_shop = {}
    for cid in ids:
        c = my_cart_line(S, u, cid)
        prod, sku, amount, stock = cart_line(S, c)
        take_stock(S, prod, sku, c["Count"])
        by_shop.setdefault(prod["ShopId"], []).append((c, prod, sku, amount))
    tids = []
    for shop_id, rows in by_shop.items():
        lines = [line_of(prod, sku, amount, c["Count"]) for c, prod, sku, amount in rows]
        o = new_order(S, u, shop_id, receiver["Id"], lines, p.get("sellercomment_%d" % shop_id, ""),
                      max(float(prod["Freight"]) for c, prod, sku, amount in rows))
        tids.append(str(o["Id"]))
        for c, *_ in rows:
            S.d["cart"].remove(c)
    return ok("Order submitted", NeedPay=True, Tids=",".join(tids))


def h_wsorderconfirm(S, p):
    u = S.user(p)
    prod = S.product(need(p, "ItemID"))
    sku = S.sku(prod, p.get("skuid", "0"))
    count = num(p, "BuyCount", 1)
    amount = sku["Price"] if sku else prod["Price"]
    shop = S.shop(prod["ShopId"])
    line = {"Title": prod["Title"], "SkuName": sku_name(sku), "ImageUrl": prod["Pictures"][0], "Price": price(amount),
            "Quantity": count, "Stock": sku["Storage"] if sku else prod["Storage"], "ItemId": prod["Id"],
            "SkuId": sku["SkuId"] if sku else 0,
            "Shipping": {"Type": 1, "Text": "Express", "Fee": price(prod["Freight"]), "DeliverTo": "express"}}
    return ok(Title="Confirm the order", ShopGroups=[{"ShopName": shop["Name"], "Items": [line]}],
              Receivers=confirm_receivers(S, u),
              Promotion={"DiscountItems": prod.get("Discounts", []), "DiscountPrice": price(0), "FreeShipping": False},
              Shops=[{"Uid": str(shop["OwnerId"]), "PayUid": str(shop["OwnerId"])}], PayText="Pay online", ShowProtect=True,
              ActionItem=item(10, "Buyer protection", SourceID="~/content/protect.html"), OrderIdentity=new_identity(S, u))


def h_wsordersubmit(S, p):
    u = S.user(p)
    prod = S.product(need(p, "ItemId"))
    sku = S.sku(prod, p.get("skuid", "0"))
    count = num(p, "BuyCount", 1)
    if count <= 0:
        raise Fail("The quantity must be more than 0")
    receiver = my_receiver(S, u, need(p, "ReceiverId"))
    use_identity(S, u, p)
    take_stock(S, prod, sku, count)
    amount = sku["Price"] if sku else prod["Price"]
    o = new_order(S, u, prod["ShopId"], receiver["Id"], [line_of(prod, sku, amount, count)], p.get("buycomment", ""),
                  float(prod["Freight"]))
    return ok("Order submitted", Tid=str(o["Id"]), NeedPay=True)


def pay_reply(S, o_ids, pay_type, subject):
    orders = [S.find("orders", "Id", i, "order") for i in o_ids]
    for o in orders:
        if o["State"] != "unpaid":
            raise Fail("Order %d is %s" % (o["Id"], STATES[o["State"]].lower()))
    fee = "%.2f" % sum(order_total(S, o) for o in orders)
    no = S.new_id()
    S.d.setdefault("payments", []).append({"No": no, "Orders": [o["Id"] for o in orders], "Fee": fee, "Paid": False})
    info = "partner=\"stub\"&out_trade_no=\"%d\"&subject=\"%s\"&total_fee=\"%s\"&notify_url=\"~/pay/PayNotify.aspx\"" % (
        no, subject, fee)
    return ok(OrderNO=no, Subject=subject, Fee=fee, PayType=pay_type, Param1="", Param2="", Param3="stub-sign",
              OrderInfo=info)


def h_wsorderpay(S, p):
    u = S.user(p)
    ids = [x for x in p.get("tids", "").split(",") if x and x not in ("0", "null")] or [need(p, "TID")]
    for i in ids:
        my_order(S, u, {"oid": i})
    pay_type = num(p, "PayType")
    if pay_type not in (1, 2):
        raise Fail("Unknown payment type: %d" % pay_type)
    return pay_reply(S, ids, pay_type, "Order " + ",".join(ids))


def h_payget(S, p):
    pay_type = num(p, "PayType")
    if pay_type not in (1, 2):
        raise Fail("Unknown payment type: %d" % pay_type)
    u = S.user(p)
    prod = S.product(need(p, "SourceID"))
    o = new_order(S, u, prod["ShopId"], 0, [line_of(prod, None, prod["Price"], 1)], "", 0)
    return pay_reply(S, [o["Id"]], pay_type, prod["Title"])


def h_paynotify(S, p):
    """The payment service's notice that a payment went through: its orders become paid."""
    no = need(p, "out_trade_no")
    pay = S.find("payments", "No", no, "payment")
    pay["Paid"] = True
    for oid in pay["Orders"]:
        o = S.find("orders", "Id", oid, "order")
        if o["State"] == "unpaid":
            o["State"] = "paid"
    return ok("Paid")


# ---------------------------------------------------------------- messages

def chat_row(S, m, me):
    sender = S.find("users", "Id", m["From"], "user")
    return {"Id": m["Id"], "Received": m["From"] != me["Id"], "Avatar": sender["AvatarUrl"], "Content": m["Text"],
            "Time": m["Time"], "AttachId": m.get("ItemId", 0)}


def h_wsmsgadd(S, p):
    u = S.user(p)
    to = S.find("users", "Id", need(p, "toUID"), "user")
    text = need(p, "Msg")
    m = {"Id": S.new_id(), "From": u["Id"], "To": to["Id"], "Text": text, "ItemId": num(p, "ItemId"),
         "Time": time.strftime("%Y/%m/%d %H:%M:%S"), "Read": False}
    S.d["messages"].append(m)
    return ok("Sent", ChatMessage=chat_row(S, m, u))


def h_wsmsghistory(S, p):
    u = S.user(p)
    other = S.find("users", "Id", need(p, "toUID"), "user")
    rows = [m for m in S.d["messages"] if {m["From"], m["To"]} == {u["Id"], other["Id"]}]
    for m in rows:
        if m["To"] == u["Id"]:
            m["Read"] = True
    page_rows, info = pages(list(reversed(rows)), p, 10)
    goods = []
    for m in page_rows:
        if m.get("ItemId") and all(g["Id"] != m["ItemId"] for g in goods):
            prod = S.product(m["ItemId"])
            goods.append({"Id": prod["Id"], "Title": prod["Title"], "Image": prod["Pictures"][0], "Price": price(prod["Price"])})
    # newest first; the page's key is the time of its oldest message (the next page starts before it)
    return ok(Title=other["UserName"], Content="", Items=goods,
              Messages=[chat_row(S, m, u) for m in page_rows],
              Paging={"Total": info["TotalPages"], "Current": page_rows[-1]["Time"] if page_rows else ""})


def h_wsmsglast(S, p):
    u = S.user(p)
    last = {}
    for m in S.d["messages"]:
        if u["Id"] in (m["From"], m["To"]):
            last[m["To"] if m["From"] == u["Id"] else m["From"]] = m
    rows = []
    for other_id, m in sorted(last.items(), key=lambda kv: kv[1]["Time"], reverse=True):
        other = S.find("users", "Id", other_id, "user")
        unread = sum(1 for x in S.d["messages"] if x["From"] == other_id and x["To"] == u["Id"] and not x["Read"])
        rows.append({"Uid": other_id, "ContactName": other["UserName"], "AvatarUrl": other["AvatarUrl"],
                     "MessageText": m["Text"], "Date": m["Time"], "UnreadCount": unread})
    rows, info = pages(rows, p, 20)
    return ok(Title="Messages", Items=rows, PageInfo=info)


# ---------------------------------------------------------------- the server

HANDLERS = {name[2:]: f for name, f in globals().items() if name.startswith("h_")}


class Params(dict):
    """Request parameters by lower-case name; files of a multipart body in .files."""
    files = None


def parse_query(text, into):
    for k, v in urllib.parse.parse_qsl(text, keep_blank_values=True):
        # a value may carry further encoded pairs ("CartID=5,%26sellerComment_1%3Dhi")
        parts = v.split("&")
        into[k.lower()] = parts[0]
        for extra in parts[1:]:
            if "=" in extra:
                ek, ev = extra.split("=", 1)
                into[ek.lower()] = ev


def parse_multipart(body, boundary, into):
    for part in body.split(b"--" + boundary):
        if b"\r\n\r\n" not in part:
            continue
        head, data = part.split(b"\r\n\r\n", 1)
        if data.endswith(b"\r\n"):
            data = data[:-2]
        name = re.search(rb'name="([^"]*)"', head)
        if not name:
            continue
        key = name.group(1).decode("utf-8", "replace").lower()
        if b"filename=" in head:
            into.files[key] = data
        else:
            into[key] = data.decode("utf-8", "replace")


def expand(value, base):
    """The reply with "~/" at the start of strings made into URLs of this server."""
    if isinstance(value, dict):
        return {k: expand(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [expand(v, base) for v in value]
    if isinstance(value, str):
        return re.sub(r"(^|[\"'=(])~/", lambda m: m.group(1) + base + "/", value)
    return value


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.0"
    store = None

    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.answer(self.rfile.read(length))

    def answer(self, body):
        url = urllib.parse.urlsplit(self.path)
        host = (url.hostname or "").lower()     # set when this server is the run's HTTP proxy
        base = "http://127.0.0.1:%d" % self.server.server_address[1] if host else "http://" + self.headers["Host"]
        p = Params()
        p.files = {}
        parse_query(url.query, p)
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/form-data"):
            parse_multipart(body, ctype.split("boundary=")[1].strip().encode(), p)
        elif body:
            parse_query(body.decode("utf-8", "replace"), p)
        name = url.path.rsplit("/", 1)[-1].split(".")[0].lower()
        if name in ("imageshow", "imagedown") or url.path.startswith("/img/"):
            return self.image(p, url.path)
        if host.startswith("app.appmaker"):
            return self.send(200, "text/html; charset=utf-8", self.share_page(url.path).encode())
        if url.path.endswith(".html"):
            page = self.store.d["html"].get(url.path.rsplit("/", 1)[-1])
            if page is None:
                return self.send(404, "text/plain", b"not found")
            return self.send(200, "text/html; charset=utf-8", expand(page, base).encode())
        handler = HANDLERS.get(name)
        if handler is None:
            reply = {"StatusInfo": status(False, "Unknown call: %s" % url.path)}
        else:
            try:
                with self.store.lock:
                    reply = handler(self.store, p)
            except Fail as e:
                reply = {"StatusInfo": status(False, str(e))}
        data = json.dumps(expand(reply, base), ensure_ascii=False).encode("utf-8")
        self.send(200, "application/json; charset=utf-8", data)

    def image(self, p, path):
        key = p.get("u") or p.get("p") or path
        data = self.store.pictures.get(key)
        if data is None:
            w = min(max(num(p, "W", 0) or num(p, "w", 0), 0), 640) or 64
            h = min(max(num(p, "H", 0) or num(p, "h", 0), 0), 640) or w
            m = re.search(r"(\d+)x(\d+)", key)
            if m and int(m.group(1)) > 0:
                w, h = min(int(m.group(1)), 640), min(int(m.group(2)) or int(m.group(1)), 640)
            data = png(w, h, key)
        self.send(200, "image/png", data)

    def share_page(self, path):
        return ("<html><head><title>Share</title></head><body><h1>%s</h1><p>Get the app: %s</p></body></html>"
                % (self.store.d["app"]["Name"], path))

    def send(self, code, ctype, data):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            super().log_message(fmt, *args)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    ap.add_argument("--port", type=int, default=8088)
    ap.add_argument("--data", default=os.path.join(HERE, "data.json"))
    ap.add_argument("--home", default="menu", help="home screen: menu, or html, module, webmode, phonegap, noaccount, list of the data's homes")
    ap.add_argument("--quiet", action="store_true", help="do not log each request")
    ap.add_argument("--newest", action="store_true", help="the app is the newest version: the update check fails")
    ap.add_argument("--push-port", type=int, default=0, help="also serve socket push (TuisongService) on this port")
    args = ap.parse_args()
    Handler.store = Store(args.data)
    Handler.store.home = args.home
    Handler.store.newest = args.newest
    if args.push_port:
        serve_push(Handler.store, args.push_port)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.quiet = args.quiet
    print("serving on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
