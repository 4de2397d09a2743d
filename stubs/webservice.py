#!/usr/bin/env python3
"""Stand-in for the app's web service (Webservice.BASE_URL = http://localhost:8080/?action=).

The real service is not available here; this serves the same requests from stubs/data.json:

  GET  /?action=get_make_list                            makes [{term_id, name, image}]
  GET  /?action=get_model_list&term_id=<make id>         that make's models
  GET  /?action=get_recent_list&term_id=<model id>       that model's derivatives (404 if none)
  GET  /?action=get_recent_single_list&term_id=<deriv>   [rental table of that derivative]
  GET  /?action=terms_and_conditions | commission_disclosure | complaints_procedure
             | treating_customers_fairly                 [{"content": "<html>"}]
  POST /?action=submit_gform | submit_used_car_lease_enquiry_form
             | submit_quick_lease_quotation_form | submit_contact_form   (JSON object body)
  GET  /images/<file>.png                                placeholder images from stubs/images/

Each submission is printed to stdout and appended as one JSON line
{"time", "action", "body"} to the submissions file (default stubs/submissions.jsonl;
it is a local record only, not for git). A body that is not a JSON object answers 400.
Unknown actions, missing or unknown term ids, and other paths answer 404 with a JSON error.

Run:  python3 stubs/webservice.py [--port N] [--submissions FILE]
      (the port may also be set with the environment variable WEBSERVICE_PORT; default 8080)
Listens on 127.0.0.1 only. Standard library only.
"""
import argparse
import datetime
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGES = os.path.join(HERE, "images")
PAGES = ("terms_and_conditions", "commission_disclosure", "complaints_procedure", "treating_customers_fairly")
LISTS = ("get_make_list", "get_model_list", "get_recent_list", "get_recent_single_list")
FORMS = ("submit_gform", "submit_used_car_lease_enquiry_form",
         "submit_quick_lease_quotation_form", "submit_contact_form")


class NotFound(Exception):
    pass


def answer(data, action, term_id):
    """The JSON answer to a GET action; raises NotFound for anything the data does not hold."""
    def need_id(what):
        if not term_id:
            raise NotFound(f"{action} needs term_id (a {what} id)")
        return term_id
    if action == "get_make_list":
        return data["makes"]
    if action == "get_model_list":
        make = need_id("make")
        if make not in data["models"]:
            raise NotFound(f"unknown make term_id {make}")
        return data["models"][make]
    if action == "get_recent_list":
        model = need_id("model")
        if not any(m["term_id"] == model for ms in data["models"].values() for m in ms):
            raise NotFound(f"unknown model term_id {model}")
        if not data["derivatives"].get(model):
            raise NotFound(f"model {model} has no derivatives")
        return data["derivatives"][model]
    if action == "get_recent_single_list":
        deriv = need_id("derivative")
        if deriv not in data["details"]:
            raise NotFound(f"unknown derivative term_id {deriv}")
        return [data["details"][deriv]]
    if action in PAGES:
        return [{"content": data["pages"][action]}]
    raise NotFound(f"unknown action {action!r}" if action else "missing action")


class Handler(BaseHTTPRequestHandler):
    data = None          # set in main()
    submissions = None   # path of the submissions file

    def log_message(self, fmt, *args):
        print(f"{self.address_string()} [{self.log_date_time_string()}] {fmt % args}", flush=True)

    def send(self, status, body, ctype="application/json; charset=utf-8", extra=()):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for name, value in extra:
            self.send_header(name, value)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def error(self, status, message, extra=()):
        self.send(status, {"status": "error", "error": message}, extra=extra)

    def route(self):
        """(path, action, term_id) of the request."""
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        return url.path, query.get("action", [""])[0], query.get("term_id", [""])[0]

    def do_GET(self):
        path, action, term_id = self.route()
        if path.startswith("/images/"):
            name = path[len("/images/"):]
            file = os.path.join(IMAGES, name)
            if not re.fullmatch(r"[\w.-]+\.png", name) or not os.path.isfile(file):
                return self.error(404, f"no image {name}")
            with open(file, "rb") as f:
                return self.send(200, f.read(), "image/png")
        if path != "/":
            return self.error(404, f"no such path {path}")
        if action in FORMS:
            return self.error(405, f"{action} takes a POST", extra=[("Allow", "POST")])
        try:
            self.send(200, answer(self.data, action, term_id))
        except NotFound as e:
            self.error(404, str(e))

    do_HEAD = do_GET

    def do_POST(self):
        path, action, _ = self.route()
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if path == "/" and action in LISTS + PAGES:
            return self.error(405, f"{action} takes a GET", extra=[("Allow", "GET, HEAD")])
        if path != "/" or action not in FORMS:
            return self.error(404, f"nothing to POST to at {self.path}")
        try:
            body = json.loads(raw.decode("utf-8"))
            if not isinstance(body, dict):
                raise ValueError("not an object")
        except ValueError:
            return self.error(400, "the body must be a JSON object")
        record = {"time": datetime.datetime.now().isoformat(timespec="seconds"), "action": action, "body": body}
        line = json.dumps(record, ensure_ascii=False)
        print("SUBMISSION " + line, flush=True)
        with open(self.submissions, "a", encoding="utf-8") as f:
            f.write(line + "\n")
        self.send(200, {"status": "success", "action": action})


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's web service.")
    parser.add_argument("--port", type=int, default=int(os.environ.get("WEBSERVICE_PORT", "8080")))
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    parser.add_argument("--submissions", default=os.path.join(HERE, "submissions.jsonl"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        Handler.data = json.load(f)
    Handler.submissions = args.submissions
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"Stand-in web service on http://127.0.0.1:{args.port}/?action=  "
          f"(data {args.data}, submissions {args.submissions})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
